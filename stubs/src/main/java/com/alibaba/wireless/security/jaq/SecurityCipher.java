// Stand-in for the Alibaba JAQ security SDK: its cipher. It decrypts nothing: decryptString
// always throws JAQException, so the values the caller already holds stay as they are.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

public class SecurityCipher {

    public SecurityCipher(Context context) {
    }

    public String decryptString(String input, String key) throws JAQException {
        throw new JAQException(SecurityInit.NO_SECURITY_MODULE);
    }
}
