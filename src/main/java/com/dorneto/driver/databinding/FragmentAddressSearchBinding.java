/*
 * Connects a search screen's views to an AddressSearchVM. The view model's content string fills
 * the EditText and is written back as the user types. Its items list, item view and item-click
 * command drive the ListView. Setters and change callbacks only OR bits into mDirtyFlags and ask
 * for a rebind; executeBindings later copies and clears those bits under the same lock and touches
 * only the views whose masks are hit. Until a view model is set, the first pass hands the EditText
 * and the ListView adapter null values, and instances come only from the static inflate and bind
 * factories.
 */
package com.dorneto.driver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.ui.address.AddressSearchVM;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.collectionadapter.factories.BindingAdapterViewFactory;

public class FragmentAddressSearchBinding extends ViewDataBinding {
  /**
   * No included layouts are passed to mapBindings, so it resolves only this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_city, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
  }

  // views
  @NonNull
  public final EditText etAddrSearch;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ListView mboundView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  // variables
  @Nullable
  private AddressSearchVM mViewModel;

  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener etAddrSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    // Runs when the EditText text changes, once setTextWatcher has installed this listener on a
    // full rebind. It copies the current text into viewModel.content, and does nothing if the view
    // model or its content field is null, so text typed before a view model is set is not kept.
    @Override
    public void onChange() {
      // Inverse of viewModel.content.get()
      //         is viewModel.content.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddrSearch);
      // localize variables for thread safety
      // viewModel
      AddressSearchVM viewModel = mViewModel;
      // viewModel.content
      ObservableField<java.lang.String> viewModelContent = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.content != null
      boolean viewModelContentJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



        viewModelContent = viewModel.content;

        viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
        if (viewModelContentJavaLangObjectNull) {




          // Storing a different value makes the field report a change, which comes back as bit 0x2
          // through onChangeViewModelContent and schedules a pass that writes the text into the
          // EditText again.
          viewModelContent.set(callbackArg_0);
        }
      }
    }
  };

  // 0x1 items, 0x2 content, 0x4 viewModel, 0x8 rebind all
  private long mDirtyFlags = -1;
  /**
   * The 2 passed to super is the number of observables watched at once (local ids 0 items, 1
   * content). The 5 is the number of binding slots, bindings[0] to bindings[4]. Only views 0 to 2
   * carry binding tags to clear. tvCity and tvCancel (3, 4) are found by id through sViewsWithIds
   * and have no bound expressions.
   */
  public FragmentAddressSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.etAddrSearch = (EditText) bindings[1];
    this.etAddrSearch.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ListView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvCancel = (TextView) bindings[4];
    this.tvCity = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Every mask in executeBindings contains 0x8, so the next
        // pass rereads the whole view model and also reinstalls the text watcher.
        mDirtyFlags = 0x8L;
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
      // Any other id is reported as not set by returning false.
      if (BR.viewModel == variableId) {
        // A non-null value of another type makes this cast throw ClassCastException; null is
        // accepted and clears the view model.
        setViewModel((AddressSearchVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable AddressSearchVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is in the 0xd, 0xc and 0xe masks, so a new view model rereads the items, item
      // view, click command and content. It leaves the text watcher alone, because only 0x8
      // installs that.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Nullable
  public AddressSearchVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration calls in executeBindings: 0 is the items list and 1
    // is the content field. A true result makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((ObservableList<PoiItem>) object, fieldId);
      case 1 :
        return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableList<PoiItem> ViewModelItems, int fieldId) {
    // Only BR._all, a whole-object change, marks the list dirty. Other ids return false and
    // trigger nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change that lands while views are
    // updating sets a fresh bit and gets its own pass. Example: a content change alone gives 0x2,
    // so only the 0xe blocks run and the list adapter and click command stay as they were.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemView viewModelItemView = null;
    android.databinding.ObservableList<com.amap.api.services.core.PoiItem> viewModelItems = null;
    com.kelin.mvvmlight.command.ReplyCommand viewModelOnItemClick = null;
    android.databinding.ObservableField<java.lang.String> viewModelContent = null;
    java.lang.String viewModelContentGet = null;
    AddressSearchVM viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Points watch slot 0 at the current list. With no view model the list is null and
                // the slot is emptied, so the old list no longer triggers passes.
                updateRegistration(0, viewModelItems);
        }
        // onItemClick is never registered, so a replaced command is picked up only on a new view
        // model or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.onItemClick;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddrSearch, viewModelContentGet);
    }
    // The listener reads mViewModel each time it fires, so installing it once per full rebind is
    // enough even after setViewModel.
    if ((dirtyFlags & 0x8L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddrSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddrSearchandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        com.kelin.mvvmlight.bindingadapter.listview.ViewBindingAdapter.onItemClickCommand(this.mboundView2, viewModelOnItemClick);
    }
    // Runs on bit 0x1 as well, so a change reported by the items list rebuilds the adapter with
    // the same list.
    if ((dirtyFlags & 0xdL) != 0) {

        com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.setAdapter(this.mboundView2, com.kelin.mvvmlight.collectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (BindingAdapterViewFactory)null, (ItemView) null, (com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter.ItemIds)null, (com.kelin.mvvmlight.collectionadapter.BindingListViewAdapter.ItemIsEnabled)null);
    }
  }
  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAddressSearchBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_address_search, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and then goes through bind, so the root tag check applies here
    // too.
    return bind(inflater.inflate(R.layout.fragment_address_search, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentAddressSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentAddressSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calling equals on the literal also handles a null tag, which is rejected with the tag in the
    // message.
    if (!"layout/fragment_address_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentAddressSearchBinding(bindingComponent, view);
  }
}
