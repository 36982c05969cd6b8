package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.viewmodel.WeatherCarouselViewModel;

/**
 * Base for a carousel with six image views, a button and a pager, bound to
 * WeatherCarouselViewModel.
 */
public abstract class PagerBinding extends ViewDataBinding {
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final ImageView imageView3;
  public final ImageView imageView4;
  public final ImageView imageView5;
  public final ImageView imageView6;
  public final Button button;
  public final ConstraintLayout layout;
  public final ViewPager pager;
  public WeatherCarouselViewModel data;

  public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, Button button, ConstraintLayout layout,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.button = button;
    this.layout = layout;
    this.pager = pager;
  }

  /**
   * Implementations store data and mark it dirty for the next pass.
   */
  public abstract void setData(WeatherCarouselViewModel data);
}
