/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.galdador.ehealth;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galdador.ehealth.hzrs.permission.JPUSH_MESSAGE";
  }
}
