/*
 * An empty public class with no fields or methods.
 */
package com.baidu.platform.comjni.a.a;

public class b
{
}
