/*
 * Backs a bottom-dialog list of car colours: a fixed list of seven entries, each rendered with
 * item_car_color. A tap writes the chosen name into the owning CarRegisterVM's carColor and closes
 * the dialog.
 */
package com.dorneto.driver.ui.car;

import android.app.Dialog;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.dorneto.driver.BR;
import com.dorneto.driver.R;
import com.dorneto.driver.data.bean.CarColor;
import com.kelin.mvvmlight.collectionadapter.ItemView;
import com.kelin.mvvmlight.command.ReplyCommand;

public class CarColorVM {

    private CarRegisterVM registerVM;
    private Dialog bottomDialog;

    public ObservableList<CarColor> items = new ObservableArrayList<>();
    public ItemView itemView = ItemView.of(BR.carColor, R.layout.item_car_color);
    /**
     * position indexes items directly, so it must come from this list's adapter; for example,
     * position 0 sets the first name added below.
     */
    public final ReplyCommand<Integer> onItemClickCommand = new ReplyCommand<>((position) -> {
        registerVM.carColor.set(items.get(position).getName());
        bottomDialog.dismiss();
    });

    public CarColorVM(CarRegisterVM registerVM, Dialog bottomDialog) {
        this.registerVM = registerVM;
        this.bottomDialog = bottomDialog;
        items.add(new CarColor("黑色", R.drawable.shape_oval_black));
        items.add(new CarColor("红色", R.drawable.shape_oval_red));
        items.add(new CarColor("蓝色", R.drawable.shape_oval_blue));
        items.add(new CarColor("棕色", R.drawable.shape_oval_brown));
        items.add(new CarColor("灰色", R.drawable.shape_oval_gray));
        items.add(new CarColor("白色", R.drawable.shape_oval_white));
        // The catch-all last entry reuses the white swatch drawable.
        items.add(new CarColor("其他", R.drawable.shape_oval_white));
    }
}
