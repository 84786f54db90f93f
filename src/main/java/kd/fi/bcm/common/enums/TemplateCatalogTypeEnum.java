/*
 * Names the template catalog categories, each with a localized name and a one-character type
 * stored in the catalogtype field. The static helpers turn these types into query filters or
 * string lists, mainly to separate report template catalogs ('0') from the others ('1' to '5').
 */
package kd.fi.bcm.common.enums;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 模版分类类型,type值与catalogtype字段对应
 */
public enum TemplateCatalogTypeEnum {
	TEMPLATECATALOG(new MultiLangEnumBridge("报表模板分类","TemplateCatalogTypeEnum_0","fi-bcm-common"),'0'),
	WPCATALOG(new MultiLangEnumBridge("工作底稿模板分类","TemplateCatalogTypeEnum_1","fi-bcm-common"),'1'),
	INVCATALOG(new MultiLangEnumBridge("权益抵消模板分类","TemplateCatalogTypeEnum_2","fi-bcm-common"),'2'),
	ADJCATALOG(new MultiLangEnumBridge("调整抵消分录分类","TemplateCatalogTypeEnum_3","fi-bcm-common"),'3'),
	PAPERTEMPLATELOG(new MultiLangEnumBridge("抵消底稿模板分类","TemplateCatalogTypeEnum_4","fi-bcm-common"),'4'),
	CHANGECASELOG(new MultiLangEnumBridge("方案分类","TemplateCatalogTypeEnum_5","fi-bcm-common"),'5'),
	;
	
	private char type;
	private String name;
	private  MultiLangEnumBridge bridge;
	private TemplateCatalogTypeEnum(MultiLangEnumBridge bridge,char type) {
		this.type = type;
		this.bridge=bridge;
	}
	
	public String getName() {
		return bridge.loadKDString();
	}
	
	public char getType() {
		return type;
	}
	
	/**
	 * Keeps rows whose catalogtype is none of "1" to "5" (each type char converted to a string),
	 * or whose parent.id is 0.
	 */
	public static QFilter getTemplateCalcog() {
		
		return new QFilter("catalogtype", "not in", Arrays.stream(values()).filter(p->p!=TEMPLATECATALOG)
				.map(p->p.getType()+"").collect(Collectors.toList())).or("parent.id", "=", 0);
	}
	
	/**
	 * Gives the same list that getTemplateCalcog filters out: "1", "2", "3", "4", "5".
	 */
	public static List<String> getNoTemplateCalcog(){
		return Arrays.stream(values()).filter(p->p!=TEMPLATECATALOG)
		.map(p->p.getType()+"").collect(Collectors.toList());
	}
	
	@SdkDeprecated
	public static QFilter getTemplateCalcogFilter() {
		// Compares against the char '0' itself, while getPaperTemplateCatalogFilter converts its
		// char to the string "4".
		return new QFilter("catalogtype", "=", TEMPLATECATALOG.getType()).or("parent.id", "=", 0);
	}
	
	@SdkDeprecated
	public static QFilter getPaperTemplateCatalogFilter() {
		return  new QFilter("catalogtype", "=", PAPERTEMPLATELOG.getType()+"");
	}

}
