// Stand-in for Glide's Priority under its short name.
package com.bumptech.glide;

public enum e_2 {
    HIGH
}
