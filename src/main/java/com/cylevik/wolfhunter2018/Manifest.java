/*
 * Holds one permission name string as a compile-time constant, nested under a permission class.
 */
package com.cylevik.wolfhunter2018;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.gamingbirds.deerhunter.permission.C2D_MESSAGE";
  }
}
