package com.dorneto.driver.support.widget.impl;

/**
 * A click carrying a value (the picked option, or a plain Object for a confirm).
 */
public interface CustomOnClick {
    void onClick(Object object);
}
