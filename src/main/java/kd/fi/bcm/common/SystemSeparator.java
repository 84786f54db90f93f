/*
 * Gathers the separator and punctuation characters used to build and split codes, long numbers and
 * names. Some are chars and some are Strings, and a few are already escaped for use as regular
 * expressions.
 */
package kd.fi.bcm.common;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 系统分隔符
 */
@SdkDeprecated
public final class SystemSeparator {
  /* --------------------键值分割符号 开始-------------------- */
  /*
   * 维度成员长编码的分隔符(如：BS!CC02)
   */
  public static final char LONGNUMBER_SEPARAROT = '!';
  
  /**
   * 名称编码分隔符
   */
  public static final char NAME_AND_NUMBER = '|';
  /**
   * String form of NAME_AND_NUMBER for joining. The next line is the regex form, because a bare
   * "|" passed to String.split is an empty alternation that splits between every character.
   */
  public static final String STR_NAME_AND_NUMBER = "|";
  public static final String TRANS_NAME_AND_NUMBER = "\\|";
  public static final String ACCT_ANALYSIS_NUMBER = "@";
  
  /**
   * Escaped because String.split takes a regex in which "." matches any character.
   * "a.b".split(".") returns an empty array, while "a.b".split(DOT_SPLIT) returns [a, b]. DOT and
   * SPOT are the plain forms for joining.
   */
  public static final String DOT_SPLIT = "\\.";
  
  /**
   * 双引号
   */
  public static final char DOUBLE_QUOTATION_MARKS = '\"';
  
  /**
   * 临时维度成员分隔符
   */
  public static final String TEMP_V = "!";

  /**
   * 调整科目分隔符
   */
  public static final String ADJUST_ACCOUNT = ";";

  /**
   * 组织关系连接符
   */
  public static final String ORG_RELA_SIGN = "_";
 
  /**
   * 井号分隔符
   */
  public static final char S_SPLIT = '#';
  /**
   * String form of S_SPLIT; "#" has no special meaning in a regex, so it splits as written.
   */
  public static final	String D_SPLIT = "#";
  
  public static final String COLON_SPLIT = ":";

  
  /**
   * 维度与成员之间的分隔符
   */
  public static final char DIM_MEMB_SEPARATOR = '.';
  
  
  /* ----------------键值分割符号 结束---------------- */
  /**
   * 临时维度成员分隔符【@SS32】
   */
  public static final	String AT_SIGN = "@";
  
  /**
   * 逗号 ,
   */
  public static final	String COMMA = ",";
  
  /**
   * 顿号、
   */
  public static final	String CAESURA_SIGN = "\u3001";
  
  /**
   * 临时维度成员分隔符  SS.ADS
   */
  public static final	String DOT = ".";
  
  /**
   * 空格分割符“ ”
   */
  public static final	String SPACE = " ";

  /**
   * 分号“;”
   */
  public static final	String SEMICOLON = ";";
  /**
   * 短横线分割符“-”
   */
  public static final	String SEPA_SHORT_HORI_LINE = "-";
  
  /**
   * 多OLAPCombo联合查询的分隔符
   */
  public static final	String JOIN_ON_OLAPCOMBO = "|";
  /**
   * 点“.”
   */
  public static final	String SPOT = ".";
  /**
   * 浮动符号_#-
   */
  public static final	String FLOAT_SING="_#-";
  
  public static final	String EQUALS_SIGN = "=";
  
  public static final	String AND_SIGN="&";

  public static final String QUO_MARK="'";
  
  public static final String ELLIPSIS="...";
  
  public static final String PERSENT_SIGN="%";
  
  /**
   * Two newlines, which leave one blank line between joined parts.
   */
  public static final	String SEPARATOR = "\n\n";
  public static final	String ARROW = "->";
  
  /** 锁定配置中的全部范围 */
  public static final String LOCK_SCOPE_ALL = "*";
  
  public static final String LEFT_CURLY_BRACKETS="{";
  public static final String RIGHT_CURLY_BRACKETS="}";
  public static final String LEFT_BRACKETS="(";
  public static final String RIGHT_BRACKETS=")";
  
  public static final String NOT_EQUAL="<>";
}
