// Stand-in for the Qihoo app packer's helper: mark() does nothing.
package com.qihoo.util;

public class StubApplication {

    public static void mark() {
    }
}
