package com.github.ybq.parallaxviewpager;

/**
 * Stands in for the ybq parallax pager's Mode: RIGHT_OVERLAY slides the leaving page at half
 * speed under the next one; NONE pages plainly.
 */
public enum Mode {
    RIGHT_OVERLAY, NONE
}
