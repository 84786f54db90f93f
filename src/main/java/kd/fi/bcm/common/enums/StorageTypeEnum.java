/*
 * Defines a member's storage type: DEFAULT with index "0", plus five localized types at "1" to
 * "5". stringToStorageType parses input strings and getStorageTypeEnumByIndex matches them, and
 * the two treat edge cases differently; isShare builds on the parser. A static set holds the
 * indexes of STORAGE and UNSHARE for callers that need the types that really store data.
 */
package kd.fi.bcm.common.enums;

import com.google.common.collect.Sets;

import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.annotation.SdkDeprecated;

public enum StorageTypeEnum {

	DEFAULT("", "0"),
	LABEL(getLABELStr(), "1"),
	STORAGE(getSTORAGEStr(), "2"),
	SHARE(getSHAREStr(), "3"),
	UNSHARE(getUNSHAREStr(),"4"),
	DYNAMIC(getDYNAMICStr(),"5");
	public final String name;
	public final String index;

	/**
	 * Static fields are initialized after the enum constants, so STORAGE and UNSHARE already exist
	 * here; the set holds "2" and "4", and getRealStorageEnumIndexs returns this same instance on
	 * every call.
	 */
	private static final Set<String> REAL_STORAGE_ENUM_INDEXS = Sets.newHashSet(STORAGE.getOIndex(),UNSHARE.getOIndex());

	StorageTypeEnum(String name, String index) {
		this.name = name;
		this.index = index;
	}

	/**
	 * Reloads the localized text by index on each call; DEFAULT falls to the default branch and
	 * returns its empty name.
	 */
	public String getName() {
		switch (index) {
		case "1":
			return getLABELStr();
		case "2":
			return getSTORAGEStr();
		case "3":
			return getSHAREStr();
		case "4":
			return getUNSHAREStr();
		case "5":
			return getDYNAMICStr();
		default:return this.name;
		}
	}

	@SdkDeprecated
	public String getOIndex() {
		return this.index;
	}

	/**
	 * Null or empty input maps to DEFAULT, and input longer than one character, e.g. "12", throws.
	 * A single '0' has no case below and throws too, although DEFAULT's index is "0".
	 */
	public static StorageTypeEnum stringToStorageType(String value) {
		if (value == null || value.length() == 0) {
			return DEFAULT;
		} else if (value.length() > 1) {
			throw new RuntimeException(String.format(ResManager.loadKDString("错误的数据存储类型 : %s", "StorageTypeEnum_4","fi-bcm-common",new Object[0]), value));
		} else {
			switch (value.charAt(0)) {
			case '1':
				return LABEL;
			case '2':
				return STORAGE;
			case '3':
				return SHARE;
			case '4':
				return UNSHARE;
			case '5':
				return DYNAMIC;

			default:
				throw new RuntimeException(String.format(ResManager.loadKDString("错误的数据存储类型 : %s", "StorageTypeEnum_4","fi-bcm-common",new Object[0]), value));
			}
		}
	}

	@SdkDeprecated
	public static boolean isShare(String storageType){
		// Parses first, so invalid input throws from stringToStorageType instead of returning
		// false; null or empty input parses to DEFAULT and gives false.
		return isShare(StorageTypeEnum.stringToStorageType(storageType));
	}

	@SdkDeprecated
	public static boolean isShare(StorageTypeEnum storageType) {
		return SHARE == storageType;
	}

	/**
	 * Exact match on the index, so "0" returns DEFAULT, while an empty or null index matches
	 * nothing and throws.
	 */
	public static StorageTypeEnum getStorageTypeEnumByIndex(String index){
		for (StorageTypeEnum storageTypeEnum : values()) {
			if(storageTypeEnum.getOIndex().equals(index)){
				return storageTypeEnum;
			}
		}
		throw new RuntimeException(String.format(ResManager.loadKDString("错误的数据存储类型 : %s", "StorageTypeEnum_4","fi-bcm-common",new Object[0]), index));
	}

	public static String getLABELStr() {
		return ResManager.loadKDString("标签", "StorageTypeEnum_0","fi-bcm-common",new Object[0]);
	}

	public static String getSTORAGEStr() {
		return ResManager.loadKDString("存储", "StorageTypeEnum_1","fi-bcm-common",new Object[0]);
	}

	public static String getSHAREStr() {
		return ResManager.loadKDString("共享", "StorageTypeEnum_2","fi-bcm-common",new Object[0]);
	}

	public static String getUNSHAREStr() {
		return ResManager.loadKDString("不共享", "StorageTypeEnum_3","fi-bcm-common",new Object[0]);
	}

	public static String getDYNAMICStr() {
		return ResManager.loadKDString("动态计算", "StorageTypeEnum_5","fi-bcm-common",new Object[0]);
	}

	/**
	 * 获取真实存储类型枚举索引集合
	 * @return 存储类型枚举索引集合
	 */
	public static Set<String> getRealStorageEnumIndexs() {
		return REAL_STORAGE_ENUM_INDEXS;
	}
}
