/*
 * Maps each MenuType value to a new instance of the matching AbsMoreMenu subclass, so callers get
 * a configured entry from an enum value without naming the entity classes. Every call builds a
 * fresh object, and nothing is cached or shared between calls.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu;

import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.AboutUsMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.AddProductMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.CodeAppMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.CodeScanMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.DirectionMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.NearSearchMenu;
import com.priritra.app769499575441a3e5b9228093c82eba57.model.moremenu.entity.ProductSearchMenu;

/**
 * 更多界面菜单生成者
 */
public final class MoreMenuFactory {
	/**
	 * 菜单类型枚举
	 */
	public enum MenuType {
		ABOUTUS,
		ADDPRODUCT,
		CODEAPP,
		CODESCAN,
		DIRECTION,
		NEARSEARCH,
		PRODUCTSEARCH
	}

	/**
	 * 创建菜单
	 */
	public static AbsMoreMenu createMenu(MenuType menuType) {
		// Stays null when no case below matches, and that null is then what the method returns.
		AbsMoreMenu menu = null;
		// A null menuType makes this switch throw NullPointerException before any case is tried.
		switch (menuType) {
		case ADDPRODUCT:
			menu = new AddProductMenu();
			break;
		case PRODUCTSEARCH:
			menu = new ProductSearchMenu();
			break;
		case CODEAPP:
			menu = new CodeAppMenu();
			break;
		case DIRECTION:
			menu = new DirectionMenu();
			break;
		case NEARSEARCH:
			menu = new NearSearchMenu();
			break;
		case ABOUTUS:
			menu = new AboutUsMenu();
			break;
		case CODESCAN:
			menu = new CodeScanMenu();
			break;
		// Each of the seven constants has its own case above, so this branch, which leaves menu
		// null, is reached only by a constant that has no case.
		default:
			break;
		}
		return menu;
	}
}
