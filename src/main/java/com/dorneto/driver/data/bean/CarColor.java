package com.dorneto.driver.data.bean;

/**
 * A car colour choice: its name and the drawable that shows it.
 */
public class CarColor {
    private String name;
    private int res;

    public CarColor(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }
}
