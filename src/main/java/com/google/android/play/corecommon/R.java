package com.google.android.play.corecommon;

public final class R {
  private R() {}
  /** Styles used by Play Core. */
  public static final class style {
    /** The Theme_PlayCore_Transparent style. */
    public static int Theme_PlayCore_Transparent = 2132083318;
    private style() {}
  }
}
