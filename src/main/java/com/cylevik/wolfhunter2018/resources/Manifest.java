/*
 * Holds the same permission name constant as the parent package's copy, under a nested class.
 */
package com.cylevik.wolfhunter2018.resources;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.gamingbirds.deerhunter.permission.C2D_MESSAGE";
  }
}
