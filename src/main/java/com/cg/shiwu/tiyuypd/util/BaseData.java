package com.cg.shiwu.tiyuypd.util;

import java.util.List;

/**
 * 基础数据，用来存放各个页面的基本数据信息
 */
public class BaseData {
	/**各页信息*/
	public static List<PageItem> pageListYou;
	/**各页信息*/
	public static List<PageItem> pageListTong;
	/**各页信息*/
	public static List<PageItem> pageListBao;
}
