/*
 * Integer ids for data-binding variables, matching the id-to-name table in DataBinderMapperImpl.
 */
package com.belromex.bprofile;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;
}
