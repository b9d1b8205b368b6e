package com.cg.shiwu.tiyuypd.util;

import java.util.List;

/**
 * 存放各状态信息 
 */
public class State {

	/**当前sqlite名字*/
	public static String currentSqlite;
	
	/**是否开启朗读*/
	public static boolean isReadForme= true;
	
	/**当前页面的索引*/
	public static int pageIndex=0;
	
	/**当前pagelist*/
	public static List<PageItem> currentList;
}
