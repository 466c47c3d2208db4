/*
 * Eases with 2^(-10t)·sin((t − period/4)·2π/period) + 1. It returns 0 at t=0, then overshoots and
 * settles toward 1.
 */
package com.obdenix.uubaoku.module.livestream.view;

import android.view.animation.Interpolator;

public class ElasticInterpolator
  implements Interpolator
{
  private float period;

  public ElasticInterpolator(float period)
  {
    this.period = period;
  }

  public float getInterpolation(float input)
  {
    return (float)(Math.pow(2.0D, -10.0F * input) * Math.sin((input - this.period / 4.0F) * 2.0D * Math.PI / this.period) + 1.0D);
  }
}
