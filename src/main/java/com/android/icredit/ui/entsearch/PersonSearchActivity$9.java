/*
 * Collects speech recognition results from the dialog and writes the final text into the query
 * field. Each partial result is parsed to plain text and stored under its "sn" value in the
 * activity's ordered map, which the voice button clears before each session. When the last result
 * arrives the pieces are joined in insertion order and placed in the query field, where the normal
 * text change pipeline picks them up. Errors are shown as a toast.
 */
package com.android.icredit.ui.entsearch;

import com.android.icredit.utils.CommonUtils;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONException;
import org.json.JSONObject;

class PersonSearchActivity$9 implements RecognizerDialogListener {
    final PersonSearchActivity activity;

    PersonSearchActivity$9(PersonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        String text = CommonUtils.parseSpeechResult(recognizerResult.getResultString());
        String sn = null;

        try {
            // If the JSON cannot be parsed, sn stays null and the text is stored under a null key,
            // which the map accepts.
            sn = (new JSONObject(recognizerResult.getResultString())).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces the earlier text but keeps its first position, since a
        // LinkedHashMap keeps insertion order on replacement.
        activity.voiceResults.put(sn, text);
        // The flag marks the last result; only then is the joined text shown, e.g. pieces "ab"
        // then "cd" become "abcd".
        if (b) {
            StringBuffer resultBuffer = new StringBuffer();
            for (String res : activity.voiceResults.keySet()) {
                resultBuffer.append(activity.voiceResults.get(res));
            }

            activity.edtQuery.setText(resultBuffer.toString());
            // Puts the cursor after the inserted text so further typing appends to it.
            activity.edtQuery.setSelection(resultBuffer.toString().length());
        }

    }

    @Override
    public void onError(SpeechError speechError) {
        activity.showToastMessage(speechError.getPlainDescription(true));
    }
}
