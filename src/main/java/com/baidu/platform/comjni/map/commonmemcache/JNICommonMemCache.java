/*
 * Declares native Create, returning a long, and Init, taking a long handle and a Bundle.
 */
package com.baidu.platform.comjni.map.commonmemcache;

import android.os.Bundle;

public class JNICommonMemCache
{
  public native long Create();

  public native void Init(long handle, Bundle bundle);
}
