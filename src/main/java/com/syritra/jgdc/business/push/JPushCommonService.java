/*
 * Empty subclass of the JPush common service that inherits all of its behavior unchanged.
 */
package com.syritra.jgdc.business.push;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {}
