package com.obdenix.uubaoku.module.livestream.view;

import android.view.animation.Interpolator;

public class ElasticInterpolator
  implements Interpolator
{
  private float paramElastic;

  public ElasticInterpolator(float paramFloat)
  {
    this.paramElastic = paramFloat;
  }

  public float getInterpolation(float paramFloat)
  {
    // f(t) = 2^(−10t)·sin((t − p/4)·2π/p) + 1. At t = 0 the sine is sin(−π/2) = −1, so f(0) = 0;
    // at t = 1 the factor 2^−10 leaves f close to 1. A smaller p gives more oscillations, and p
    // must be non-zero.
    return (float)(Math.pow(2.0D, -10.0F * paramFloat) * Math.sin((paramFloat - this.paramElastic / 4.0F) * 2.0D * Math.PI / this.paramElastic) + 1.0D);
  }
}
