package com.baidu.platform.comjni.map.commonmemcache;

import android.os.Bundle;

public class a
{
  private long a;
  private JNICommonMemCache b;

  public a()
  {
    this.b = new JNICommonMemCache();
  }

  /**
   * Each call creates a new native cache and overwrites the stored handle.
   */
  public long a()
  {
    this.a = this.b.Create();
    return this.a;
  }

  public void a(Bundle bundle)
  {
    // Only initialize once a native cache handle exists
    if (this.a != 0L)
      this.b.Init(this.a, bundle);
  }
}
