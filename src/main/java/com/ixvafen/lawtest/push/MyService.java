package com.ixvafen.lawtest.push;

import cn.jpush.android.service.JCommonService;

/**
 * 自定义一个MyService类,继承JCommonService
 */
public class MyService extends JCommonService {

}
