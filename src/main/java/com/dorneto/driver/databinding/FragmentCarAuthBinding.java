/*
 * Connects a screen to a CarAuthVM. One ImageView gets an icon resource, two TextViews get status
 * strings, and six ImageViews get URL strings from fields together with a bg_default placeholder.
 * Those same six views share one click command, each with its own index. Nine observable fields
 * each own a watch slot from 0 to 8 and one dirty bit from 0x1 to 0x100. Setters and change
 * callbacks OR bits into mDirtyFlags under a lock. executeBindings copies and clears them, rereads
 * and re-registers only the fields whose mask is hit, then pushes each value to its view. Static
 * inflate and bind factories build instances after checking the root tag.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.car.CarAuthVM;

public class FragmentCarAuthBinding extends ViewDataBinding {
  /**
   * No included layouts are passed to mapBindings, so only this layout's own tagged views fill the
   * ten slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final ImageView mboundView4;

  @NonNull
  private final ImageView mboundView5;

  @NonNull
  private final ImageView mboundView6;

  @NonNull
  private final ImageView mboundView7;

  @NonNull
  private final ImageView mboundView8;

  @NonNull
  private final ImageView mboundView9;

  // variables
  @Nullable
  private CarAuthVM mViewModel;

  // 0x1..0x100 observed fields, 0x200 viewModel, 0x400 rebind all
  private long mDirtyFlags = -1;
  public FragmentCarAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 passed to super is the number of observable fields watched at once (local ids 0 to 8),
    // and 10 is the number of binding slots. sViewsWithIds is null because every bound view is
    // reached through its binding tag, so all ten tags are cleared.
    super(bindingComponent, root, 9);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x400 is part of every mask in executeBindings (0x7ff,
        // 0x600, 0x700 and each 0x6xx), so the next pass rereads all nine fields, the click
        // command and every view.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Other ids return false.
      if (BR.viewModel == variableId) {
        // A non-null value of another type makes this cast throw ClassCastException; null is
        // accepted and clears the view model.
        setViewModel((CarAuthVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable CarAuthVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x200 sits in every per-field mask, each of which is 0x600 ORed with one field bit. A new
      // view model therefore re-registers all nine fields and rebinds the click command, just like
      // a full rebind.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public CarAuthVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow the updateRegistration calls in executeBindings, not the order of the views: 0
    // auditStatusText, 1 idCardUrl, 2 cardPositiveUrl, 3 licenseBlackUrl, 4 auditStatusDesText, 5
    // icon, 6 licenseBlueUrl, 7 insuranceUrl, 8 cardNegativeUrl. A true result makes the base
    // class schedule a rebind, and an id outside 0 to 8 returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAuditStatusText((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIdCardUrl((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelCardPositiveUrl((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelLicenseBlackUrl((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelAuditStatusDesText((ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelIcon((ObservableField<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelLicenseBlueUrl((ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelInsuranceUrl((ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelCardNegativeUrl((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAuditStatusText(ObservableField<java.lang.String> ViewModelAuditStatusText, int fieldId) {
    // Only BR._all, a whole-object change, marks the field dirty. Any other id returns false and
    // no rebind follows. The eight handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelIdCardUrl(ObservableField<java.lang.String> ViewModelIdCardUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelCardPositiveUrl(ObservableField<java.lang.String> ViewModelCardPositiveUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelLicenseBlackUrl(ObservableField<java.lang.String> ViewModelLicenseBlackUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelAuditStatusDesText(ObservableField<java.lang.String> ViewModelAuditStatusDesText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
    }
    return false;
  }
  /**
   * The only Integer field. Its bit 0x20 later leads to an unboxed resource id rather than a
   * string.
   */
  private boolean onChangeViewModelIcon(ObservableField<java.lang.Integer> ViewModelIcon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelLicenseBlueUrl(ObservableField<java.lang.String> ViewModelLicenseBlueUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelInsuranceUrl(ObservableField<java.lang.String> ViewModelInsuranceUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelCardNegativeUrl(ObservableField<java.lang.String> ViewModelCardNegativeUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
          }
          return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock lets a change that lands during this pass set a fresh bit
    // and get its own pass. Example: licenseBlueUrl alone gives 0x40. Of the field masks only
    // 0x640 matches, so only that field is reread and re-registered, and only mboundView4 gets a
    // new URL. The 0x600 click block does not run.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.databinding.ObservableField<java.lang.Integer> viewModelIcon = null;
    android.databinding.ObservableField<java.lang.String> viewModelIdCardUrl = null;
    android.databinding.ObservableField<java.lang.String> viewModelAuditStatusText = null;
    android.databinding.ObservableField<java.lang.String> viewModelCardNegativeUrl = null;
    com.kelin.mvvmlight.command.ReplyCommand<java.lang.Integer> viewModelOnClick = null;
    android.databinding.ObservableField<java.lang.String> viewModelAuditStatusDesText = null;
    android.databinding.ObservableField<java.lang.String> viewModelInsuranceUrl = null;
    android.databinding.ObservableField<java.lang.String> viewModelCardPositiveUrl = null;
    android.databinding.ObservableField<java.lang.String> viewModelLicenseBlackUrl = null;
    android.databinding.ObservableField<java.lang.String> viewModelLicenseBlueUrl = null;
    java.lang.Integer viewModelIconGet = null;
    int safeUnboxViewModelIconGet = 0;
    java.lang.String viewModelIdCardUrlGet = null;
    java.lang.String viewModelAuditStatusTextGet = null;
    java.lang.String viewModelCardNegativeUrlGet = null;
    java.lang.String viewModelAuditStatusDesTextGet = null;
    java.lang.String viewModelInsuranceUrlGet = null;
    java.lang.String viewModelCardPositiveUrlGet = null;
    java.lang.String viewModelLicenseBlackUrlGet = null;
    java.lang.String viewModelLicenseBlueUrlGet = null;
    CarAuthVM viewModel = mViewModel;

    // 0x7ff covers all eleven bits, so this holds whenever any bit is set. Each inner test then
    // picks fields by their own bit plus the view model and full-rebind bits.
    if ((dirtyFlags & 0x7ffL) != 0) {
        if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.auditStatusText
                    viewModelAuditStatusText = viewModel.auditStatusText;
                }
                // Points slot 0 at the current field. If the view model is null the field is null
                // and the slot is emptied, so the old field stops triggering passes. Slots 1 to 8
                // below work the same way.
                updateRegistration(0, viewModelAuditStatusText);


                if (viewModelAuditStatusText != null) {
                    // read viewModel.auditStatusText.get()
                    viewModelAuditStatusTextGet = viewModelAuditStatusText.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.idCardUrl
                    viewModelIdCardUrl = viewModel.idCardUrl;
                }
                updateRegistration(1, viewModelIdCardUrl);


                if (viewModelIdCardUrl != null) {
                    // read viewModel.idCardUrl.get()
                    viewModelIdCardUrlGet = viewModelIdCardUrl.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardPositiveUrl
                    viewModelCardPositiveUrl = viewModel.cardPositiveUrl;
                }
                updateRegistration(2, viewModelCardPositiveUrl);


                if (viewModelCardPositiveUrl != null) {
                    // read viewModel.cardPositiveUrl.get()
                    viewModelCardPositiveUrlGet = viewModelCardPositiveUrl.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.licenseBlackUrl
                    viewModelLicenseBlackUrl = viewModel.licenseBlackUrl;
                }
                updateRegistration(3, viewModelLicenseBlackUrl);


                if (viewModelLicenseBlackUrl != null) {
                    // read viewModel.licenseBlackUrl.get()
                    viewModelLicenseBlackUrlGet = viewModelLicenseBlackUrl.get();
                }
        }
        // onClick is only read, never registered, so a replaced command is seen only after a new
        // view model or a full rebind.
        if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.onClick;
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.auditStatusDesText
                    viewModelAuditStatusDesText = viewModel.auditStatusDesText;
                }
                updateRegistration(4, viewModelAuditStatusDesText);


                if (viewModelAuditStatusDesText != null) {
                    // read viewModel.auditStatusDesText.get()
                    viewModelAuditStatusDesTextGet = viewModelAuditStatusDesText.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(5, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
                // A null Integer unboxes to 0. A missing view model, a missing icon field or an
                // unset icon value therefore all pass resource id 0 to mboundView1.
                safeUnboxViewModelIconGet = ViewDataBinding.safeUnbox(viewModelIconGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.licenseBlueUrl
                    viewModelLicenseBlueUrl = viewModel.licenseBlueUrl;
                }
                updateRegistration(6, viewModelLicenseBlueUrl);


                if (viewModelLicenseBlueUrl != null) {
                    // read viewModel.licenseBlueUrl.get()
                    viewModelLicenseBlueUrlGet = viewModelLicenseBlueUrl.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.insuranceUrl
                    viewModelInsuranceUrl = viewModel.insuranceUrl;
                }
                updateRegistration(7, viewModelInsuranceUrl);


                if (viewModelInsuranceUrl != null) {
                    // read viewModel.insuranceUrl.get()
                    viewModelInsuranceUrlGet = viewModelInsuranceUrl.get();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardNegativeUrl
                    viewModelCardNegativeUrl = viewModel.cardNegativeUrl;
                }
                updateRegistration(8, viewModelCardNegativeUrl);


                if (viewModelCardNegativeUrl != null) {
                    // read viewModel.cardNegativeUrl.get()
                    viewModelCardNegativeUrlGet = viewModelCardNegativeUrl.get();
                }
        }
    }
    // Each field goes to exactly one view. The icon goes to view 1, the two status texts to views
    // 2 and 3, and the URLs to views 4 to 9. A field left null, or belonging to a missing view
    // model, is passed on as null.
    if ((dirtyFlags & 0x620L) != 0) {

        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageViewResource(this.mboundView1, safeUnboxViewModelIconGet);
    }
    if ((dirtyFlags & 0x601L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAuditStatusTextGet);
    }
    if ((dirtyFlags & 0x610L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAuditStatusDesTextGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {

        // Every URL view gets the same bg_default mipmap as its placeholder argument, so the six
        // URL calls differ only in view and field.
        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView4, viewModelLicenseBlueUrlGet, R.mipmap.bg_default);
    }
    // All six URL image views share one command and pass their own index. Views 4 to 9 pass 0, 1,
    // 2, 3, 5 and 6 in that order, so a handler of the command tells the views apart by that
    // number.
    if ((dirtyFlags & 0x600L) != 0) {

        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelOnClick, 0);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelOnClick, 1);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelOnClick, 2);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelOnClick, 3);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelOnClick, 5);
        com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelOnClick, 6);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView5, viewModelLicenseBlackUrlGet, R.mipmap.bg_default);
    }
    // Mask 0x700 is 0x600 plus bit 0x100, the cardNegativeUrl bit from slot 8.
    if ((dirtyFlags & 0x700L) != 0) {

        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView6, viewModelCardNegativeUrlGet, R.mipmap.bg_default);
    }
    if ((dirtyFlags & 0x604L) != 0) {

        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView7, viewModelCardPositiveUrlGet, R.mipmap.bg_default);
    }
    if ((dirtyFlags & 0x602L) != 0) {

        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView8, viewModelIdCardUrlGet, R.mipmap.bg_default);
    }
    if ((dirtyFlags & 0x680L) != 0) {

        com.kelin.mvvmlight.bindingadapter.image.ViewBindingAdapter.setImageUrlWithHolders(this.mboundView9, viewModelInsuranceUrlGet, R.mipmap.bg_default);
    }
  }
  @NonNull
  public static FragmentCarAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCarAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentCarAuthBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_auth, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCarAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCarAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the root tag check applies here as
    // well.
    return bind(inflater.inflate(R.layout.fragment_car_auth, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentCarAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCarAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calling equals on the literal also handles a null tag, which is rejected with the found tag
    // in the message. A view from any other layout cannot be wrapped by this class.
    if (!"layout/fragment_car_auth_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCarAuthBinding(bindingComponent, view);
  }
}
