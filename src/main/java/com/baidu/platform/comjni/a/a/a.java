/*
 * Constructs and keeps its own b instance; the int field starts at zero.
 */
package com.baidu.platform.comjni.a.a;

public class a
{
  private int a;
  private b b;

  public a()
  {
    this.b = new b();
  }
}
