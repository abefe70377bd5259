/*
 * Serializable contacts plus a PayBean list and one vip PayBean; AppModel saves one.
 */
package com.ixvafen.lawtest.beans;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable {

    public String tel;
    public String weixin;
    public List<PayBean> power;
    public PayBean vip;
}
