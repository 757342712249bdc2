/*
 * Lets the user write a text comment, attach up to nine locally picked images, and publish both
 * through EntCommentImpl for the id passed in the "unique" intent extra. While registered on
 * EventBus, a network change re-runs initData, and an image-select event opens the picker, whose
 * result refills imagePaths. Tapping the toolbar's right menu sends the text and paths. On success
 * the screen returns RESULT_OK to its caller and closes; on failure it shows the error message.
 */
package com.android.icredit.ui.enterpirse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.adapter.ErrorSelectImageAdapter;
import com.android.icredit.adapter.LocalImageAdapter;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SelectImageEvent;
import com.android.icredit.view.NoScrollGridView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntCommentImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntPubCommentActivity extends BaseActivity {

    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_publish_content)
    EditText edtContent;
    @Bind(R.id.nsg_publish_localimages)
    NoScrollGridView nsgimages;
    @Bind(R.id.rl_edit_content)
    RelativeLayout rlEditContent;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    EntCommentImpl commentImpl;
    String uniqueId;
    private ErrorSelectImageAdapter imageAdapter;
    /**
     * Paths of the chosen images. This same list object is handed to the adapter's constructor, so
     * it is refilled in place and never reassigned.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        // Registering here is paired with the unregister in onDestroy, so both @Subscribe handlers
        // below receive events until the activity is destroyed.
        EventBus.getDefault().register(this);
        return R.layout.activity_pubcomment;
    }

    @Override
    protected void initLayout() {
        commentImpl = new EntCommentImpl();
        uniqueId = getIntent().getStringExtra("unique");
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvRightmenu.setText(getString(R.string.hint_entcomment_postbar));
        tvTitle.setText(getString(R.string.text_entcomment_postbar));
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without a connection only the no-access panel is shown and no adapter is created. A
        // later NetConnectChangedEvent calls this method again, which then builds a fresh adapter
        // over the same imagePaths.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
        } else {
            noAccessContainer.setVisibility(View.GONE);
            imageAdapter = new ErrorSelectImageAdapter(this, imagePaths);

            nsgimages.setAdapter(imageAdapter);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the local image picker
            case 11:
                // Only a successful, non-empty selection replaces the current paths; a cancelled,
                // null or empty result keeps the previous images. For example, holding 3 paths and
                // receiving 5 leaves exactly those 5, not 8.
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> selects = data.getStringArrayListExtra("imglists");
                    if (selects != null) {
                        if (selects.size() > 0) {
                            if (imagePaths.size() > 0) {
                                imagePaths.clear();
                            }
                            imagePaths.addAll(selects);
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_toolbar_rightmenu)
    public void onClick() {
        // The text is sent as typed, even if empty, together with every current image path; the
        // fixed "2" and empty-string arguments are passed as they stand.
        String comContent = edtContent.getText().toString();
        commentImpl.publishComment(comContent, "2", uniqueId, "", "", imagePaths, new SimpleActionListener<Void>() {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage(e.message);
            }

            @Override
            public void onSuccess(String code, Void aVoid) {
                super.onSuccess(code, aVoid);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commentImpl != null) {
            commentImpl.cancelRequests();
        }
        // LocalImageAdapter keeps its selections in a static list that outlives this activity, so
        // clearing it here stops them from carrying over into the next picker session.
        LocalImageAdapter.selectedPaths.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent connect) {
        initData();
    }

    @Subscribe
    public void onEventMainThread(SelectImageEvent event) {
        Intent localIntent = new Intent();
        // The picker is capped at 9 images and given a copy of the current paths. Its changes
        // therefore reach imagePaths only through the result delivered under request code 11.
        localIntent.setClassName(context, "com.android.icredit.ui.enterpirse.EntLocalImageActivity");
        localIntent.putExtra("maxcount", 9);
        localIntent.putStringArrayListExtra("imglists", new ArrayList<>(imagePaths));
        startActivityForResult(localIntent, 11);
    }
}
