// Stand-in for the Alibaba JAQ security SDK: its setup. There is no security module here, so
// Initialize answers an error code, never 0 (success).
package com.alibaba.wireless.security.jaq;

import android.content.Context;

public class SecurityInit {

    /**
     * This stand-in's own code: no security module.
     */
    static final int NO_SECURITY_MODULE = 1;

    public static int Initialize(Context context) throws JAQException {
        return NO_SECURITY_MODULE;
    }
}
