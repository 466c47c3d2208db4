package com.obdenix.uubaoku.receiver;

import cn.jpush.android.service.JCommonService;

//极光推送 服务
public class CustomJpushService extends JCommonService {



}
