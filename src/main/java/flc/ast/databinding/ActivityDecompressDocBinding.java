/*
 * Declares the document decompression screen's binding: a TabLayout, a ViewPager and a title
 * TextView, each set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityDecompressDocBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public final TextView titleText;

  public ActivityDecompressDocBinding(DataBindingComponent _bindingComponent, View _root,
      TabLayout tabLayout, ViewPager viewPager, TextView titleText) {
    // Zero observable local fields are registered, so no field change is tracked.
    super((Object) _bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleText = titleText;
  }
}
