/*
 * Named category of ZhuguantiBean questions, with isOpen starting false.
 */
package com.ixvafen.lawtest.beans;

import java.util.List;

public class KemuPigaiBean {
    public String categoryName;
    public List<ZhuguantiBean> questionData;
    public boolean isOpen = false;
}
