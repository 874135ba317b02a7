/*
 * Static helpers that parse, format and test strings, numbers and dates, write amounts in Chinese
 * uppercase money text, add color and size spans to text, convert between full-width and
 * half-width characters, and split query strings. The only shared state is the two DecimalFormat
 * fields, nf and nf2, which N2S, S2D, doubleFormat and doubleFormat2 reuse on every call. S2L,
 * S2I, S2B and parseString2Double strip commas with parseComStr2SmpStr before parsing, so grouped
 * input such as "1,234" is accepted. The lenient parsers (parseInt, string2Double,
 * string2BigDecimal and the like) return zero on bad input instead of throwing.
 */
package com.velsatro.driver.common.utils.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
  /**
   * Matches one or more digits with no sign or dot, so "007" passes and "", "-1" and "1.0" fail.
   */
  public static final String NONE_NEGATIVE_INTEGER_REX = "^\\d+$";

  /**
   * Digits, then an optional dot with optional fraction digits, so "12", "12." and "12.5" match,
   * while ".5" and "-1" do not.
   */
  public static final String NONE_NEGATIVE_NUMERIC_REX = "^[0-9]+(\\.[0-9]*)?$";

  /**
   * Formats with thousands grouping and exactly two decimals, so 1234.5 becomes "1,234.50"; S2D
   * also parses with this instance, where grouping commas are accepted.
   */
  private static NumberFormat nf = new DecimalFormat("#,##0.00");

  // 值保留两位小数，不含千位分隔符
  private static NumberFormat nf2 = new DecimalFormat("##0.00");
  /**
   * Covers only 1 to 11; digit2Cn(int) returns null for any other value, such as 0 or 12.
   */
  private static final Map<Integer, String> digit2Cn =
      new TreeMap<Integer, String>() {
        {
          put(1, "一");
          put(2, "二");
          put(3, "三");
          put(4, "四");
          put(5, "五");
          put(6, "六");
          put(7, "七");
          put(8, "八");
          put(9, "九");
          put(10, "十");
          put(11, "十一");
        }
      };


  public static boolean isMobileNO(String mobiles) {
    // matches() must consume the whole input: a 1 followed by exactly ten digits, eleven
    // characters in all, so any prefix, space or separator makes it fail.
    Pattern p = Pattern.compile("1\\d{10}");
    Matcher m = p.matcher(mobiles);
    return m.matches();
  }


  /**
   * 10位（秒级）时间戳转时间格式
   */
  public static String timeStamp2Date(String timestampString, String formats) {
    // The literal text "null" counts as missing and gives "" instead of a parse failure.
    if (timestampString == null || timestampString.isEmpty() || timestampString.equals("null")) {
      return "";
    }

    String format;

    if (formats == null || formats.isEmpty()) {
      format = "yyyy-MM-dd HH:mm:ss";
    } else {
      format = formats;
    }

    SimpleDateFormat sdf = new SimpleDateFormat(format);
    // Appending "000" turns seconds into milliseconds as text, so "1700000000" becomes
    // 1700000000000; non-digit input makes Long.valueOf throw NumberFormatException.
    Long timestamp = Long.valueOf(timestampString + "000");
    return sdf.format(new Date(timestamp));
  }

  /**
   * Only T -> String, So didn't consider Class
   *
   * @param o Object
   * @return String
   */
  public static String O2S(Object o) {
    // Dates keep only the day part; BigDecimal and Double go through nf, so 1234.5 gives
    // "1,234.50"; other Number types such as Integer use toString, with no grouping or decimals.
    String rstr = "";

    if (o == null) {
      return rstr;
    }

    if (o instanceof java.util.Date) {
      rstr = D2S((Date) o, "yyyy-MM-dd");
    } else if (o instanceof java.math.BigDecimal) {
      rstr = N2S((BigDecimal) o);
    } else if (o instanceof Double) {
      rstr = N2S((Double) o);
    } else if (o instanceof String) {
      rstr = (String) o;
    } else {
      rstr = o.toString();
    }
    return rstr;
  }

  public static String N2S(Number num) {
    // Unlike O2S, which gives "" for null, this returns null.
    if (num != null) {
      return nf.format(num);
    } else {
      return null;
    }
  }

  /**
   * 判断字符串是否为null或去掉首尾空格后为空
   *
   * @param s String
   * @return boolean
   */
  public static boolean isEmpty(String s) {
    // Trims first, so "  " counts as empty; a String argument picks this overload over
    // isEmpty(CharSequence), which does not trim.
    return s == null || "".equals(s.trim());
  }

  /**
   * 判断Long是否为空，仅null为空
   *
   * @param l Long 需要验证参数
   * @return boolean
   */
  public static boolean isEmpty(Long l) {
    return isEmpty(l, false);
  }

  /**
   * 判断Long是否为空。需要特殊检测数字为0情况
   *
   * @param l Long 需要验证参数
   * @param isContainsZero 为true时 0 也视为空，为false时除了null外都为false
   * @return boolean
   */
  public static boolean isEmpty(Long l, boolean isContainsZero) {
    // null is empty whatever the flag is; zero is empty only when isContainsZero is true, so
    // isEmpty(0L) is false but isEmpty(0L, true) is true.
    boolean result = false;

    if (l == null) {
      return true;
    }

    if (isContainsZero) {
      if (0 == l.longValue()) {
        result = true;
      }
    }

    return result;
  }

  /**
   * @param iinteger Integer
   * @return boolean
   */
  public static boolean isEmpty(Integer iinteger) {
    // Integer follows the same rule as Long: only null is empty unless zero is opted in.
    return isEmpty(iinteger, false);
  }

  /**
   * @param iinteger Integer
   * @param isContainsZero 为true时 0 也视为空，为false时除了null外都为false
   * @return boolean
   */
  public static boolean isEmpty(Integer iinteger, boolean isContainsZero) {
    boolean result = false;

    if (iinteger == null) {
      return true;
    }

    if (isContainsZero) {
      if (0 == iinteger.intValue()) {
        result = true;
      }
    }

    return result;
  }

  /** @param d Double */
  public static boolean isEmpty(Double d) {
    return isEmpty(d, false);
  }

  /**
   * @param d Double
   * @param isContainsZero 为true时 0 也视为空，为false时除了null外都为false
   * @return boolean
   */
  public static boolean isEmpty(Double d, boolean isContainsZero) {
    boolean result = false;

    if (d == null) {
      return true;
    }

    if (isContainsZero) {
      // Both 0.0 and -0.0 compare equal to 0 here, so both count as empty; NaN does not.
      if (0 == d.doubleValue()) {
        result = true;
      }
    }

    return result;
  }

  public static boolean isEmpty(List lst) {
    if (lst == null) {
      return true;
    } else if (lst.size() == 0) {
      return true;
    } else {
      return false;
    }
  }

  public static Double S2D(String s) {
    if (s == null || s.equals("")) {
      return null;
    }

    try {
      // DecimalFormat.parse reads the longest numeric prefix, so "1,234.5abc" gives 1234.5; only
      // text with no leading number raises ParseException, which is wrapped in a RuntimeException.
      double d = nf.parse(s).doubleValue();
      return new Double(d);
    } catch (java.text.ParseException e) {
      throw new RuntimeException("将金额字符串转换出错", e);
    }
  }

  public static Double S2D(String s, String rex) {
    if (s == null || s.equals("")) {
      return null;
    }

    try {
      // rex is a DecimalFormat pattern, not a regular expression; an invalid pattern throws
      // IllegalArgumentException, which this catch does not handle. The local nf shadows the
      // shared field.
      NumberFormat nf = new DecimalFormat(rex);
      double d = nf.parse(s).doubleValue();
      return new Double(d);
    } catch (java.text.ParseException e) {
      throw new RuntimeException("将金额字符串转换出错", e);
    }
  }

  public static String doubleFormat(Double d) {
    if (d == null) {
      // null formats as zero, giving "0.00".
      d = new Double(0);
    }
    return nf.format(d);
  }

  public static String doubleFormat(Double d, String fm) {
    if (d == null) {
      d = new Double(0);
    }

    try {
      NumberFormat nf = new DecimalFormat(fm);
      return nf.format(d).toString();
    } catch (Exception e) {
      throw new RuntimeException("将金额字符串转换出错", e);
    }
  }

  /** 转换为两位小数，范例:123.20 */
  public static String doubleFormat2(Double d) {
    if (d == null) {
      d = new Double(0);
    }
    return nf2.format(d);
  }

  private static Long L2S(String s) {
    if (s == null || s.equals("")) {
      return null;
    }

    // Long.valueOf does not trim, so " 5" or "5.0" throws NumberFormatException.
    return Long.valueOf(s);
  }

  private static Integer I2S(String s) {
    if (s == null || s.equals("")) {
      return null;
    }

    // "true" and "false", in any case and with surrounding spaces, map to 1 and 0; other text goes
    // untrimmed to Integer.valueOf, which throws on " 5".
    if (s.trim().equalsIgnoreCase("false")) {
      return new Integer(0);
    } else if (s.trim().equalsIgnoreCase("true")) {
      return new Integer(1);
    }

    return Integer.valueOf(s);
  }

  /** 字符串转换成Long */
  public static Long S2L(String str) {
    // Commas are removed first, so "1,234" gives 1234 and "" gives null.
    return L2S(parseComStr2SmpStr(str));
  }

  /** 字符串转换成Integer */
  public static Integer S2I(String str) {
    return I2S(parseComStr2SmpStr(str));
  }

  public static BigDecimal S2B(String str) {
    BigDecimal ret = null;
    String rstr = parseComStr2SmpStr(str);
    // BigDecimal keeps the exact decimal text, so "1,234.50" becomes 1234.50 with scale 2;
    // non-numeric text throws NumberFormatException.
    if (rstr != null && !"".equals(rstr)) {
      ret = new BigDecimal(rstr);
    }
    return ret;
  }

  /** 各种字符串类型 转换成为Double 用于内部表单传值， 从后台取到的格式化数字转为double */
  public static Double parseString2Double(String str) {
    return S2D(parseComStr2SmpStr(str));
  }

  /** 用于将含有逗号的字符串去逗号 */
  public static String parseComStr2SmpStr(String str) {
    String rstr = null;
    if (str == null) {
      return null;
    }
    // StringTokenizer skips empty tokens, so every comma is dropped and ",,1,2," becomes "12"; a
    // string of only commas becomes "".
    StringTokenizer st = new StringTokenizer(str, ",");
    rstr = "";
    while (st.hasMoreTokens()) {
      rstr += st.nextToken();
    }
    return rstr;
  }

  /** 判断字符串中是不为null 也不为empty */
  public static boolean isStringNotEmpty(String str) {
    return str != null && !"".equals(str.trim());
  }

  /** 判断字符串中是为null 或者 为empty */
  public static boolean isStringEmpty(String str) {
    return str == null || "".equals(str.trim());
  }

  public static String format(String format, Object... args) {
    String result = format;
    int i = 0;
    for (Object arg : args) {
      // Each pass replaces every occurrence of that index's placeholder, and later passes also see
      // text inserted by earlier ones, so format("{0}{1}", "{1}", "x") gives "xx"; a null argument
      // throws NullPointerException.
      result = result.replace("{" + i + "}", arg.toString());
      i++;
    }
    return result;
  }

  /**
   * 大写金额转换,这里按照整数位数
   *
   * @param money
   * @return 大写金额
   */
  public static String formatBigMoneyTo(String money) {
    // Expects plain digits with at most an optional dot, with no commas or sign. Integer digits
    // are walked left to right; number holds how many digits remain from the current one to the
    // end, and that count is the key into unitLetterMapping.
    Integer length = 0;

    Integer number = 0;

    Map<Integer, String> numLetterMapping = new HashMap<>();
    Map<Integer, String> unitLetterMapping = new HashMap<>();
    StringBuffer sb = new StringBuffer();

    String intVal = null;
    String decVal = null;
    numLetterMapping.put(1, "壹");
    numLetterMapping.put(2, "贰");
    numLetterMapping.put(3, "叁");
    numLetterMapping.put(4, "肆");
    numLetterMapping.put(5, "伍");
    numLetterMapping.put(6, "陆");
    numLetterMapping.put(7, "柒");
    numLetterMapping.put(8, "捌");
    numLetterMapping.put(9, "玖");
    numLetterMapping.put(0, "零");
    // Keys count positions from the right with the units digit at 1; 1 has no entry because 元 is
    // added separately, and no key goes above 13.
    unitLetterMapping.put(2, "拾");
    unitLetterMapping.put(3, "佰");
    unitLetterMapping.put(4, "仟");
    unitLetterMapping.put(5, "万");
    unitLetterMapping.put(6, "拾");
    unitLetterMapping.put(7, "佰");
    unitLetterMapping.put(8, "仟");
    unitLetterMapping.put(9, "亿");
    unitLetterMapping.put(10, "拾");
    unitLetterMapping.put(11, "佰");
    unitLetterMapping.put(12, "仟");
    unitLetterMapping.put(13, "万");

    // 没有小数部分时候的大写金额, 用"整"替代
    boolean nodeci = false;
    // The last dot splits the integer part from the decimals; with no dot the result ends in 整.
    if (money.contains(".")) {
      int indexOfDot = money.lastIndexOf(".");
      decVal = money.substring(indexOfDot + 1);
      intVal = money.substring(0, money.lastIndexOf("."));
    } else {
      nodeci = true;
      intVal = money;
    }
    length = intVal.length();
    number = length;
    // 是否含有中文万
    Boolean flag = false;
    StringBuffer revMoney = new StringBuffer(intVal);
    String reverse = revMoney.reverse().toString();
    // For nine or more digits, flag records whether any of the four digits in the 万 section
    // (reversed indices 4 to 7) is nonzero, so "100000000" gives 壹亿元整 with no 万.
    if (length >= 9) {
      // 检查万位段（倒数第5~8位）是否有非零数字
      for (int i = 4; i < 8; i++) {
        Character ch = reverse.charAt(i);
        Integer v = Character.getNumericValue(ch);
        // 只要不为0，则flag为true
        if (v != 0) {
          flag = true;
          break;
        }
      }
    }
    // 处理整数部分
    for (int i = 0; i < length; i++) {
      // 循环每位数字
      Character ch = intVal.charAt(i);
      Integer v = Character.getNumericValue(ch);
      int nextIndex = i + 1;
      if (i < length - 1) {
        if (v == 0) {
          // These cases still write the section unit when its digit is zero: "100000" gives 壹拾 and
          // then 万 at the zero in position 5, giving 壹拾万元整.
          if ((number == 5 && length < 9 && length >= 5)
              || (number == 9 && length >= 9)
              || (number == 5 && length >= 9 && flag == true)) {
            sb.append(unitLetterMapping.get(number));
          }
          // v=0且下一位非0时补零
          if (nextIndex < length
              && Character.getNumericValue(intVal.charAt(nextIndex)) != 0) {
            // 零 is written once for each run of zeros, on the zero just before a nonzero digit:
            // "1005" gives 壹仟零伍元.
            sb.append(numLetterMapping.get(v));
          }
        } else {
          // 这里拼装x十x百 x 千
          sb.append(numLetterMapping.get(v));
          sb.append(unitLetterMapping.get(number));
        }
        // number decreases only for non-last digits, so it reaches 1 exactly at the units digit.
        number--;
      }

      // 个位：拼装元
      if (i == length - 1 && number == 1) {
        // A zero units digit writes only 元, so "150000" ends 壹拾伍万元.
        if (v == 0) {
          sb.append("元");
        } else {
          sb.append(numLetterMapping.get(v));
          sb.append("元");
        }
      }
    }
    String decSb = null;
    // 拼装小数部分
    if (!nodeci) {
      // Only the first two decimal digits are read, with no rounding: "12.345" gives 叁角肆分 and
      // "12.5" gives 伍角, because missing digits count as 0.
      Integer shi = decVal.length() > 0 ? Character.getNumericValue(decVal.charAt(0)) : 0;
      Integer fen = decVal.length() > 1 ? Character.getNumericValue(decVal.charAt(1)) : 0;
      if (fen != 0) {
        // When 分 is nonzero, 角 is always written even if it is zero, so "5.05" gives 伍元零角伍分.
        decSb = (numLetterMapping.get(shi) + "角");
        decSb = decSb + (numLetterMapping.get(fen) + "分");
        sb.append(decSb);
      } else { // 分为零的情况
        if (shi != 0) {
          sb.append((numLetterMapping.get(shi) + "角"));
        } else {
          // 角分都为零，输出整
          sb.append("整");
        }
      }
    } else {
      sb.append("整");
    }

    return sb.toString();
  }

  /** 字符串的颜色渲染 */
  public static SpannableStringBuilder getBlackTextColorStyle(
          String text, int _resid) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);

    // _resid is passed straight to ForegroundColorSpan, which takes a color value, not a resource
    // id. With EXCLUSIVE_INCLUSIVE, text later appended at the end picks up the color.
    ForegroundColorSpan redSpan = new ForegroundColorSpan(_resid);
    builder.setSpan(redSpan, 0, text.length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    return builder;
  }

  /** 字符串的颜色渲染 从start---end */
  public static SpannableStringBuilder getCustomTextColorStyle(String text,
                                                               int _resid, int start, int end) {
    SpannableStringBuilder builder = new SpannableStringBuilder(text);

    ForegroundColorSpan redSpan = new ForegroundColorSpan(_resid);
    // start and end must satisfy 0 <= start <= end <= text.length(), or setSpan throws
    // IndexOutOfBoundsException.
    builder.setSpan(redSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    return builder;
  }

  /**
   * 字符串转换成double，然后向上取整
   */
  public static int string2IntegerForCeil(String string)
          throws NumberFormatException {
    if (TextUtils.isEmpty(string)) {
      return 0;
    } else {
      // Rounds toward positive infinity: "2.1" gives 3 and "-2.1" gives -2; non-numeric text
      // throws NumberFormatException.
      return (int) Math.ceil(Double.parseDouble(string));
    }
  }

  /**
   * 字符串转换成Integer，不抛异常
   */
  public static int string2Integer(String string) throws NumberFormatException {
    // The literal "null" gives 0, and so does any parse failure, such as "12.5" or "3000000000",
    // which is out of int range.
    if (string == null || "null".equals(string) || "".equals(string)) {
      return 0;
    }
    int num = 0;
    try {
      num = Integer.parseInt(string);
    } catch (Exception e) {
    }
    return num;
  }

  /**
   * 字符串转换成Double，不抛异常
   */
  public static double string2Double(String string)
          throws NumberFormatException {
    double dd = 0d;
    if (TextUtils.isEmpty(string)) {
      return dd;
    } else {
      try {
        // Double.valueOf accepts surrounding whitespace, exponents and "NaN", so "1e3" gives
        // 1000.0; failures leave 0.
        dd = Double.valueOf(string);
      } catch (Exception e) {
      }
    }
    return dd;
  }

  /**
   * 字符串转换成BigDecimal，不抛异常
   *
   * @param string
   * @return
   * @throws NumberFormatException
   */
  public static BigDecimal string2BigDecimal(String string)
          throws NumberFormatException {
    if (TextUtils.isEmpty(string)) {
      // BigDecimal(String) rejects surrounding spaces, so " 1" falls to the catch and returns
      // zero, just as empty input does.
      return new BigDecimal(0.0);
    }
    BigDecimal bigDecimal;
    try {
      bigDecimal = new BigDecimal(string);
    } catch (Exception e) {
      bigDecimal = new BigDecimal(0.0);
    }
    return bigDecimal;
  }

  public static BigDecimal string2BigDecimal(String string, int scale, int roundingMode)
          throws NumberFormatException {
    if (TextUtils.isEmpty(string)) {
      return new BigDecimal(0).setScale(scale, roundingMode);
    }

    BigDecimal result;
    try {
      // Every path applies setScale, so with scale 2 and ROUND_HALF_UP, "1.235" gives 1.24 and ""
      // gives 0.00.
      result = new BigDecimal(string).setScale(scale, roundingMode);

    } catch (Exception e) {
      result = new BigDecimal(0).setScale(scale, roundingMode);
    }
    return result;
  }

  public static BigDecimal add(String a, String b) {
    // Exact decimal arithmetic with no comma stripping, so "1,000", null or blank input throws.
    BigDecimal aa = new BigDecimal(a);
    BigDecimal bb = new BigDecimal(b);
    return aa.add(bb);
  }

  public static BigDecimal sub(String a, String b) {
    BigDecimal aa = new BigDecimal(a);
    BigDecimal bb = new BigDecimal(b);
    return aa.subtract(bb);
  }

  public static String digit2Cn(int digit) {
    return digit2Cn.get(digit);
  }

  /** Date格式转为string格式 */
  public static String D2S(Date date, String mask) {
    if (date == null) {
      return "";
    }
    // A new formatter is built on each call; an invalid mask throws IllegalArgumentException.
    DateFormat processDate = new SimpleDateFormat(mask);
    return processDate.format(date);
  }

  /**
   * 判断是否为数字
   *
   * @param str
   * @return
   */
  public static boolean isNumeric(String str) {
    // TextUtils.isEmpty does not trim, so " " reaches the regex and fails there.
    if (TextUtils.isEmpty(str)) {
      return false;
    }
    Pattern pattern = Pattern.compile(NONE_NEGATIVE_NUMERIC_REX);
    Matcher isNum = pattern.matcher(str);
    return isNum.matches();
  }

  public static boolean isNoneNegativeInteger(String str) {
    // Unlike isNumeric there is no null check, and matcher(null) throws NullPointerException.
    Pattern pattern = Pattern.compile(NONE_NEGATIVE_INTEGER_REX);
    Matcher isInteger = pattern.matcher(str);
    return isInteger.matches();
  }

  /**
   * List 转换成String
   *
   * @param list
   * @return
   */
  public static String listToString(List<String> list) {
    if (list == null) {
      return null;
    } else {
      StringBuilder result = new StringBuilder();
      int length = list.size();
      // Joins with "|" and drops the final separator, so [a, b] gives "a|b", an empty list gives
      // "", and a null element shows as "null".
      for (int i = 0; i < length; i++) {
        result.append(list.get(i));
        result.append("|");
      }
      if (result.length() > 0) {
        result.deleteCharAt(result.length() - 1);
      }
      return result.toString();
    }
  }

  public static List stringToList(String str) {
    // split drops trailing empty strings, so "a||b|" gives [a, "", b] and "" gives a single ""
    // element; the result is a mutable ArrayList.
    String vulnerability[] = str.split("\\|");
    List list = new ArrayList();
    list.addAll(Arrays.asList(vulnerability));

    return list;

  }

  public static boolean isLegal(String strs) {
    boolean flag = true;
    // Only leading and trailing dots are rejected: "1.2" passes, while ".5" and "5." fail.
    if (strs.startsWith(".") || strs.endsWith(".")) {
      flag = false;
    }

    return flag;

  }

  /**
   * 改变指定字符的颜色
   *
   * @param strs 需要改变的字符串
   * @param start 开始截取的位置
   * @param end 字符串的长度
   * @param color 设置字体的颜色
   * @return 返回制定颜色的字符串
   */
  public static SpannableString spanColorChange(String strs, int start,
                                                int end, int color) {
    // end is an exclusive index, not a length: spanColorChange("a1b2", 1, 2, c) colors only "1".
    SpannableString span = new SpannableString(strs);
    ForegroundColorSpan blue = new ForegroundColorSpan(color);

    span.setSpan(blue, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    return span;

  }

  /**
   * 改变指定的字符的大小
   *
   * @param strs 需要改变大小的字符串
   * @param start 开始截取的位置
   * @param end 字符串的长度
   * @param size 设置字符显示为原来的多大
   * @param color 设置字体的颜色
   * @return 返回指定大小和颜色的字符串
   */
  public static SpannableString spanSizeChange(String strs, int start,
                                               int end, float size, int color) {
    SpannableString span = new SpannableString(strs);
    ForegroundColorSpan blue = new ForegroundColorSpan(color);
    span.setSpan(blue, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    // size multiplies the current text size, so 1.5f draws the range at 150%.
    span.setSpan(new RelativeSizeSpan(size), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return span;
  }

  /**
   * 通过正则表达匹配图片,并且进行图片的替换
   *
   * @param str 富文本的信息
   * @return 返回的字符串
   */
  public static String dealWithHtml(String str) {
    // $0 puts the whole matched tag back after the inserted break, so "a<img src=x>" becomes "a<br
    // /><img src=x>"; each match ends at the first ">".
    return Pattern.compile("(?!<br />)<img(.*?)>").matcher(str).replaceAll("<br />$0");
  }

  /**
   * 解析小数部分，把全为0的小数点之后的小数给去除
   *
   * @param scoreGrape
   * @return
   */
  public static String convertToInt(String scoreGrape) {
    // Only the text after the last dot is checked: "12.00" and "12." give "12", while "12.50" is
    // returned unchanged.
    if (scoreGrape.contains(".")) {
      int indexOf = scoreGrape.lastIndexOf(".");
      if (indexOf < scoreGrape.length() - 1) {
        String substring = scoreGrape.substring(indexOf + 1,
                scoreGrape.length());
        if (!TextUtils.isEmpty(substring)) {
          for (int i = 0; i < substring.length(); i++) {
            if (substring.charAt(i) != '0') {
              return scoreGrape;
            }
          }
          return scoreGrape.substring(0, indexOf);
        } else {
          return scoreGrape.substring(0, indexOf);
        }
      } else {
        return scoreGrape.substring(0, indexOf);
      }
    } else {
      return scoreGrape;
    }
  }

  /**
   * 获取二维码字符串
   *
   * @param msg 展示的信息
   * @return 展示的字符串
   */
  public static String getQRMsg(String msg) {
    String qrMsg = msg;
    // Only null or "" becomes "0"; whitespace is kept.
    if (TextUtils.isEmpty(qrMsg)) {
      qrMsg = "0";
    }
    return qrMsg;
  }

  /**
   * 返回末尾固定位数的字符串
   */
  public static String afterNumberString(String s, int number) {
    String newString = s;
    if (s == null || "".equals(s)) {
      return newString;
    }
    // number must be non-negative, or substring throws; "abcdef" with 2 gives "ef".
    if (s.length() <= number) {
      return s;
    }
    newString = s.substring(s.length() - number);
    return newString;
  }

  /**
   * 返回开头固定位数的字符串
   */
  public static String beforeNumberString(String s, int number) {
    String newString = s;
    if (s == null || "".equals(s)) {
      return newString;
    }
    if (s.length() <= number) {
      return s;
    }
    // "abcdef" with 2 gives "ab"; a negative number makes substring throw.
    newString = s.substring(0, number);
    return newString;
  }

  /**
   * 字符串的强制转换
   *
   * @param s
   * @return
   */
  public static double parseDouble(String s) {
    double d = 0.0;
    if (null == s || "".equals(s)) {
      return d;
    }
    try {
      // Failures, including "1,000", leave 0.0, since commas are not stripped as they are in
      // parseString2Double.
      d = Double.parseDouble(s);
    } catch (Exception e) {
    }
    return d;
  }

  public static float parseFloat(String s) {
    float f = 0;
    if (null == s || "".equals(s)) {
      return f;
    }
    try {
      f = Float.parseFloat(s);
    } catch (Exception e) {
    }
    return f;
  }

  /**
   * Same zero fallback for int: "12.5" and out-of-range text give 0.
   */
  public static int parseInt(String s) {
    int i = 0;
    if (null == s || "".equals(s)) {
      return i;
    }
    try {
      i = Integer.parseInt(s);
    } catch (Exception e) {
    }
    return i;
  }

  public static long parseLong(String s) {
    long l = 0L;
    if (null == s || "".equals(s)) {
      return l;
    }
    try {
      // Unlike S2L, commas are kept, so "1,000" fails and gives 0.
      l = Long.parseLong(s);
    } catch (Exception e) {
    }
    return l;
  }

  /**
   * double 计算两者之间的距离
   *
   * @param rd
   * @param bd
   * @param rd2
   * @param bd2
   * @return
   */
  public static Double getDistance(double rd, double bd, double rd2,
                                    double bd2) {
    Double MADIAN = Double.valueOf(6370996.81);
    // The bd difference is scaled by the cosine of the mean rd converted to radians, both
    // differences are scaled by π·MADIAN/180, and Math.hypot combines them, so the result is in
    // MADIAN's units.
    Double j = Double.valueOf((bd2 - bd) * Math.PI * MADIAN
            * Math.cos((rd + rd2) / 2.0 * Math.PI / 180.0) / 180.0);
    Double w = Double.valueOf((rd2 - rd) * Math.PI * MADIAN / 180.0);
    Double a = Math.hypot(j, w);
    BigDecimal bb = new BigDecimal(a);
    // BigDecimal(double) takes the exact binary value before HALF_UP rounding to two decimals.
    a = bb.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    return a;
  }

  /**
   * 判断字符串是否为数字
   */
  public static boolean isNumber(String str) {
    if (null == str || "".equals(str)) {
      return false;
    }
    // Allows a leading + or - and a trailing dot, so "-3." and "+0.5" pass, while ".5" and "1e3"
    // fail.
    Pattern pattern = Pattern.compile("^[-\\+]?[0-9]+(\\.[0-9]*)?$");
    Matcher isNum = pattern.matcher(str);
    return isNum.matches();
  }

  /**
   * Returns whether the {@code sequence} is {@code null} or empty string.
   *
   * <pre>
   * isEmpty(null)      = true
   * isEmpty(&quot;&quot;)        = true
   * isEmpty(&quot; &quot;)       = false
   * isEmpty(&quot;a&quot;)       = false
   * isEmpty(&quot;abc&quot;)     = false
   * </pre>
   *
   * @param sequence The sequence.
   * @return {@code true}: The sequence is {@code null} or empty string<br>{@code false}: Otherwise.
   */
  public static boolean isEmpty(CharSequence sequence) {
    // No trim, so " " is not empty; String arguments resolve to isEmpty(String), so this runs only
    // for other CharSequence types or a CharSequence-typed variable.
    return sequence == null || sequence.length() == 0;
  }

  /**
   * Returns whether the {@code string} is {@code null}、 empty string or space string.
   *
   * @param string The string.
   * @return {@code true}: The string is {@code null}、 empty string or space string<br>{@code false}: Otherwise.
   */
  public static boolean isSpace(String string) {
    // Same result as isEmpty(String): null or whitespace-only.
    return string == null || string.trim().length() == 0;
  }

  /**
   * Returns whether the {@code a} equals to {@code b}.
   *
   * @param a The first sequence.
   * @param b The second sequence.
   * @return {@code true}: yes<br>{@code false}: no
   */
  public static boolean equals(CharSequence a, CharSequence b) {
    // Same reference, including both null, is equal; two Strings defer to String.equals, and mixed
    // types compare character by character, so StringBuilder "ab" equals "ab".
    if (a == b) return true;
    if (a != null && b != null) {
      int len = a.length();
      if (len == b.length()) {
        if (a instanceof String && b instanceof String) {
          return a.equals(b);
        }
        for (int i = 0; i < len; i++) {
          if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Returns whether the {@code a} equals to {@code b}, ignoring case.
   *
   * @param a The first string.
   * @param b The second string.
   * @return {@code true}: yes<br>{@code false}: no
   */
  public static boolean equalsIgnoreCase(String a, String b) {
    // Lengths are compared first, so regionMatches only has to check case-insensitive characters
    // over the full length.
    return (a == b) || (a != null) && (b != null) && (a.length() == b.length()) && a.regionMatches(true, 0, b, 0, b.length());
  }

  /**
   * Returns the length of the sequence, 0 if it is {@code null}.
   *
   * @param cs The sequence of char.
   * @return the length of the sequence
   */
  public static int length(CharSequence cs) {
    return cs == null ? 0 : cs.length();
  }

  /**
   * Upper the first letter.
   *
   * @param string The string.
   * @return the string with first letter upper
   */
  public static String upperFirstLetter(String string) {
    if (isEmpty(string) || !Character.isLowerCase(string.charAt(0))) return string;
    // The shift by 32 is the ASCII gap between lower and upper case: "abc" gives "Abc"; a leading
    // space or capital leaves the string unchanged.
    return String.valueOf((char) (string.charAt(0) - 32)) + string.substring(1);
  }

  /**
   * Lower the first letter.
   *
   * @param string The string.
   * @return the string with first letter lower
   */
  public static String lowerFirstLetter(String string) {
    if (isEmpty(string) || !Character.isUpperCase(string.charAt(0))) return string;
    return String.valueOf((char) (string.charAt(0) + 32)) + string.substring(1);
  }

  /**
   * Reverse the string.
   *
   * @param string The string.
   * @return the reverse string
   */
  public static String reverse(String string) {
    int len = length(string);
    if (len <= 1) return string;
    // Swaps pairs from both ends up to the middle; an odd length leaves the middle character in
    // place.
    int mid = len >> 1;
    char[] chars = string.toCharArray();
    char c;
    for (int i = 0; i < mid; ++i) {
      c = chars[i];
      chars[i] = chars[len - i - 1];
      chars[len - i - 1] = c;
    }
    return new String(chars);
  }

  /**
   * Convert the full width char to half width char.
   *
   * @param string The string.
   * @return the string of half width char
   */
  public static String toDBC(String string) {
    if (isEmpty(string)) return string;
    char[] chars = string.toCharArray();
    for (int i = 0, len = chars.length; i < len; i++) {
      if (chars[i] == '\u3000') {
        chars[i] = ' ';
      } else if ('\uFF01' <= chars[i] && chars[i] <= '\uFF5E') {
        // Moves the FF01–FF5E full-width block down onto ASCII 0x21–0x7E, so 'Ａ' (FF21) becomes
        // 'A'.
        chars[i] -= 0xfee0;
      } else {
        chars[i] = chars[i];
      }
    }
    return new String(chars);
  }

  /**
   * Convert the half width char to full width char.
   *
   * @param string The string.
   * @return the string of full width char
   */
  public static String toSBC(String string) {
    if (isEmpty(string)) return string;
    char[] chars = string.toCharArray();
    for (int i = 0, len = chars.length; i < len; i++) {
      if (chars[i] == ' ') {
        chars[i] = '\u3000';
      } else if ('!' <= chars[i] && chars[i] <= '~') {
        // The inverse shift, so '!' through '~' map into the full-width block and a space becomes
        // U+3000.
        chars[i] += 0xfee0;
      } else {
        chars[i] = chars[i];
      }
    }
    return new String(chars);
  }

  /**
   * 获取Query参数
   *
   * @param query
   * @return
   */
  public static HashMap<String, String> getQueryMap(String query) {
    HashMap<String, String> params = new HashMap<>();
    String[] items = query.split("&");
    if (items == null || items.length <= 0) {
      return params;
    }
    for (String item : items) {
      if (TextUtils.isEmpty(item)) {
        continue;
      }
      // The limit of 2 keeps later "=" signs in the value, so "a=1=2&b" gives {a=1=2}; items with
      // no "=" are skipped, duplicate keys keep the last value, and nothing is URL-decoded.
      String[] keyValue = item.split("=", 2);
      if (keyValue != null && keyValue.length > 1) {
        params.put(keyValue[0], keyValue[1]);
      }
    }
    return params;
  }


  /**
   * 值为空时返回空字符串，否则原样返回
   *
   * @param s
   * @return
   */
  public static String getNoNull(String s) {
    // Uses the trimming check, so whitespace-only input also becomes "".
    if (isEmpty(s)) {
      return "";
    }
    return s;
  }

  /***
   * 合法数字判断
   *
   * @param str 数字字符串
   * @return 是否4位整数，是否2位小数
   */
  public static boolean isLegalNumeric(String str) {

    boolean flag = false;
    if (isNumeric(str)) {
      // The regex splits on the dot; "12." splits to one part because trailing empty strings are
      // dropped, so it is checked as an integer. "1234.56" passes and "12345" fails.
      String[] arr = str.split("\\u002E");
      if (arr.length == 2) { // 有小数点
        if (arr[0].length() <= 4 && arr[1].length() <= 2) {
          flag = true;
        }
      } else { // 整数
        if (arr[0].length() <= 4) {
          flag = true;
        }
      }
    }
    return flag;
  }


  public static String int2StrWithDef(int value, String def) {
    // Zero counts as valid and gives "0"; only negatives give def.
    return value < 0 ? def : String.valueOf(value);
  }

  /**
   * 传入字符串为空则返空字符串，否则原传回
   *
   * @param str
   * @return
   */
  public static String ifNullReturnEmptyString(String str) {
    // Same as null2Length0 and nullReplace; unlike getNoNull, whitespace-only strings are returned
    // as they are.
    return str == null ? "" : str;
  }

  public static boolean isEmpty(Object object) {
    // Chosen only when the argument's static type matches no more specific overload, such as
    // Object or Map.
    return object == null;
  }

  public static boolean isEmpty(Date date) {
    return date == null;
  }

  public static String null2Length0(String str) {
    return str == null ? "" : str;
  }

  /**
   * String转换为非NULL
   *
   * @param str
   * @return
   */
  public static String nullReplace(String str) {
    return str == null ? "" : str;
  }
}
