// Stand-in for Play Core's in-app review (not served here): what a review flow needs.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
