/*
 * Holds one custom permission name as a string constant in a nested permission class, for lookup
 * by name.
 */
package com.galrozo.matrix;

public final class Manifest {
  public static final class permission {
    public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.youmeng.aotechaorenlxj.baidu";
  }
}
