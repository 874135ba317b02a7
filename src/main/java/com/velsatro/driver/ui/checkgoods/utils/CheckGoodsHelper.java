/*
 * Static helpers that sort result lists in place by numeric ids, build string keys from result and
 * centre items, and record check status through PackStatusDao. Each sort parses id strings with
 * BigDecimal and uses the sign of their difference, so ids order by value rather than text, and a
 * tie falls through to the next key. An exception while comparing a pair, such as a non-numeric
 * id, is printed and the pair counts as equal. Collections.sort is stable, so equal items keep
 * their input order.
 */
package com.velsatro.driver.ui.checkgoods.utils;

import android.text.TextUtils;

import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearXianResult;
import com.velsatro.driver.ui.checkgoods.entity.PackageXianResult;
import com.velsatro.driver.ui.checkgoods.entity.StandXianResult;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class CheckGoodsHelper {
  private CheckGoodsHelper() {
  }

  /**
   * Sorts ascending by classId, then skuId, id and companySeq, with null or empty values read as
   * "0". Example: for classIds "10" and "9", 10 - 9 = 1, so the "10" item goes after "9", where
   * text comparison would put it first.
   */
  public static void descDataByGood(List<NuclearXianResult> list) {
    Collections.sort(list, (o1, o2) -> {
      try {
        String classId1 = TextUtils.isEmpty(o1.getClassId()) ? "0" : o1.getClassId();
        String classId2 = TextUtils.isEmpty(o2.getClassId()) ? "0" : o2.getClassId();
        BigDecimal classId = new BigDecimal(classId1).subtract(new BigDecimal(classId2));
        double classId_int = classId.doubleValue();
        if (classId_int < 0) {
          return -1;
        } else if (classId_int > 0) {
          return 1;
        }
        classId1 = TextUtils.isEmpty(o1.getSkuId()) ? "0" : o1.getSkuId();
        classId2 = TextUtils.isEmpty(o2.getSkuId()) ? "0" : o2.getSkuId();
        classId = new BigDecimal(classId1).subtract(new BigDecimal(classId2));
        classId_int = classId.doubleValue();
        if (classId_int < 0) {
          return -1;
        } else if (classId_int > 0) {
          return 1;
        }
        classId1 = TextUtils.isEmpty(o1.getId()) ? "0" : o1.getId();
        classId2 = TextUtils.isEmpty(o2.getId()) ? "0" : o2.getId();
        classId = new BigDecimal(classId1).subtract(new BigDecimal(classId2));
        classId_int = classId.doubleValue();
        if (classId_int < 0) {
          return -1;
        } else if (classId_int > 0) {
          return 1;
        }
        classId1 = TextUtils.isEmpty(o1.getCompanySeq()) ? "0" : o1.getCompanySeq();
        classId2 = TextUtils.isEmpty(o2.getCompanySeq()) ? "0" : o2.getCompanySeq();
        classId = new BigDecimal(classId1).subtract(new BigDecimal(classId2));
        classId_int = classId.doubleValue();
        if (classId_int < 0) {
          return -1;
        } else if (classId_int > 0) {
          return 1;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Reached when all four keys tie or when parsing threw.
      return 0;
    });
  }

  /**
   * 依次按客户、分类、商品、id 排序
   */
  public static void descDatabyCompany(List<NuclearXianResult> list) {
    // Same mechanism as descDataByGood but with companySeq first; an empty companySeq becomes "0"
    // and sorts before any positive one.
    Collections.sort(list, (o1, o2) -> {
      try {
        String startColId1 = TextUtils.isEmpty(o1.getCompanySeq()) ? "0" : o1.getCompanySeq();
        String endColId1 = TextUtils.isEmpty(o2.getCompanySeq()) ? "0" : o2.getCompanySeq();
        BigDecimal computedColId = new BigDecimal(startColId1).subtract(new BigDecimal(endColId1));
        double bcidColId = computedColId.doubleValue();
        if (bcidColId < 0) {
          return -1;
        } else if (bcidColId > 0) {
          return 1;
        }
        startColId1 = TextUtils.isEmpty(o1.getClassId()) ? "0" : o1.getClassId();
        endColId1 = TextUtils.isEmpty(o2.getClassId()) ? "0" : o2.getClassId();
        computedColId = new BigDecimal(startColId1).subtract(new BigDecimal(endColId1));
        bcidColId = computedColId.doubleValue();
        if (bcidColId < 0) {
          return -1;
        } else if (bcidColId > 0) {
          return 1;
        }
        startColId1 = TextUtils.isEmpty(o1.getSkuId()) ? "0" : o1.getSkuId();
        endColId1 = TextUtils.isEmpty(o2.getSkuId()) ? "0" : o2.getSkuId();
        computedColId = new BigDecimal(startColId1).subtract(new BigDecimal(endColId1));
        bcidColId = computedColId.doubleValue();
        if (bcidColId < 0) {
          return -1;
        } else if (bcidColId > 0) {
          return 1;
        }
        startColId1 = TextUtils.isEmpty(o1.getId()) ? "0" : o1.getId();
        endColId1 = TextUtils.isEmpty(o2.getId()) ? "0" : o2.getId();
        computedColId = new BigDecimal(startColId1).subtract(new BigDecimal(endColId1));
        bcidColId = computedColId.doubleValue();
        if (bcidColId < 0) {
          return -1;
        } else if (bcidColId > 0) {
          return 1;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return 0;
    });

  }

  /**
   * 校验标准箱明细排序
   */
  public static void sortStandDataByGood(List<StandXianResult> list) {
    // Ids get no default here: a null id makes new BigDecimal throw NullPointerException and an
    // empty one NumberFormatException, both caught, so the pair compares equal.
    Collections.sort(list, (o1, o2) -> {
      try {
        double classId = new BigDecimal(o1.getClass1Id()).subtract(new BigDecimal(o2.getClass1Id()))
            .doubleValue();
        if (classId < 0) {
          return -1;
        } else if (classId > 0) {
          return 1;
        }

        double skuId = new BigDecimal(o1.getSkuId()).subtract(new BigDecimal(o2.getSkuId()))
            .doubleValue();
        if (skuId < 0) {
          return -1;
        } else if (skuId > 0) {
          return 1;
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
      return 0;
    });
  }

  /**
   * 依据服务器返回的数据明细进行排序
   */
  public static void sortDataByCompany(List<PackageXianResult> list) {
    // Keys in order are companySeq, class1Id, skuId and ssuId. Example: if companySeq ties at "2",
    // class1Id "3" against "12" gives -9, so the class 3 item comes first.
    Collections.sort(list, (o1, o2) -> {
      try {
        double companySeq = new BigDecimal(o1.getCompanySeq())
            .subtract(new BigDecimal(o2.getCompanySeq())).doubleValue();
        if (companySeq < 0) {
          return -1;
        } else if (companySeq > 0) {
          return 1;
        }
        double bdId = new BigDecimal(o1.getClass1Id()).subtract(new BigDecimal(o2.getClass1Id()))
            .doubleValue();
        if (bdId < 0) {
          return -1;
        } else if (bdId > 0) {
          return 1;
        }

        double skuId = new BigDecimal(o1.getSkuId()).subtract(new BigDecimal(o2.getSkuId()))
            .doubleValue();
        if (skuId < 0) {
          return -1;
        } else if (skuId > 0) {
          return 1;
        }
        double id_card =
            new BigDecimal(o1.getSsuId()).subtract(new BigDecimal(o2.getSsuId())).doubleValue();
        if (id_card < 0) {
          return -1;
        } else if (id_card > 0) {
          return 1;
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
      return 0;
    });
  }

  /**
   * 依据服务器返回的数据明细进行排序
   */
  public static void sortDataByGood(List<PackageXianResult> list) {
    // Same keys as sortDataByCompany, but companySeq is consulted only after class1Id, skuId and
    // ssuId all tie.
    Collections.sort(list, (o1, o2) -> {
      try {
        double bdId = new BigDecimal(o1.getClass1Id()).subtract(new BigDecimal(o2.getClass1Id()))
            .doubleValue();
        if (bdId < 0) {
          return -1;
        } else if (bdId > 0) {
          return 1;
        }

        double skuId = new BigDecimal(o1.getSkuId()).subtract(new BigDecimal(o2.getSkuId()))
            .doubleValue();
        if (skuId < 0) {
          return -1;
        } else if (skuId > 0) {
          return 1;
        }

        double id_card =
            new BigDecimal(o1.getSsuId()).subtract(new BigDecimal(o2.getSsuId())).doubleValue();
        if (id_card < 0) {
          return -1;
        } else if (id_card > 0) {
          return 1;
        }
        double companySeq = new BigDecimal(o1.getCompanySeq())
            .subtract(new BigDecimal(o2.getCompanySeq())).doubleValue();
        if (companySeq < 0) {
          return -1;
        } else if (companySeq > 0) {
          return 1;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return 0;
    });

  }

  public static void descStandDataByGood(List<NuclearXianResult> list) {
    // Like sortStandDataByGood but on classId; unlike descDataByGood there is no "0" default, so a
    // null or empty id makes the pair equal.
    Collections.sort(list, (o1, o2) -> {
      try {
        double classId = new BigDecimal(o1.getClassId()).subtract(new BigDecimal(o2.getClassId()))
            .doubleValue();
        if (classId < 0) {
          return -1;
        } else if (classId > 0) {
          return 1;
        }

        double skuId = new BigDecimal(o1.getSkuId()).subtract(new BigDecimal(o2.getSkuId()))
            .doubleValue();
        if (skuId < 0) {
          return -1;
        } else if (skuId > 0) {
          return 1;
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
      return 0;
    });
  }

  /**
   * Records the status with a checkTime of 0.
   */
  public static void saveCheckStatus(String id, int status) {
    CheckGoodsHelper.saveCheckStatus(id, status, 0L);
  }

  /**
   * Builds a fresh PackStatusBean for the id on every call and passes it to PackStatusDao.addItem.
   */
  public static void saveCheckStatus(String id, int status, long checkTime) {
    PackStatusBean packStatus = new PackStatusBean();
    packStatus.setStatus(status);
    packStatus.setId(id);
    packStatus.setCheckTime(checkTime);
    PackStatusDao.addItem(packStatus);
  }

  public static String generateKeyForPack(NuclearXianResult nuclearXianResult) {
    if (nuclearXianResult == null) {
      return "";
    }
    // A null result and a null good code both give "", so such items share the empty key.
    return nuclearXianResult.getGood_code() != null ? nuclearXianResult.getGood_code() : "";
  }

  public static String generateKeyForStandard(CheckingCenterItemVo item,
      NuclearXianResult nuclearXianResult) {
    // Joins getFBatchDelivery, delivery time, warehouse id, ship location and id with no
    // separator. Missing item parts become 0 and missing strings "", so with both arguments null
    // the key is "00".
    return (item != null ? item.getFBatchDelivery() : 0) +
        (item != null && item.getDeliveryTime() != null ? item.getDeliveryTime() : "") +
        (item != null ? item.getWarehouseId() : 0) +
        (nuclearXianResult != null && nuclearXianResult.getShipLocCode() != null ?
            nuclearXianResult.getShipLocCode() : "") +
        (nuclearXianResult != null && nuclearXianResult.getId() != null ?
            nuclearXianResult.getId() : "")
        ;
  }

  public static String generateKeyForMaterial(NuclearXianResult nuclearXianResult) {
    if (nuclearXianResult == null) {
      return "";
    }
    // Concatenates delivery batch id, delivery date, route id, ship location and good code with no
    // separator. A null date, location or code adds "", while the other two parts are appended as
    // returned.
    return nuclearXianResult.getDeliveryBatchId() +
        (nuclearXianResult.getDeliveryDate() == null ? "" : nuclearXianResult.getDeliveryDate())
        +
        nuclearXianResult.getRouteId() +
        (nuclearXianResult.getShipLocCode() == null ? "" : nuclearXianResult.getShipLocCode()) +
        (nuclearXianResult.getGood_code() != null ? nuclearXianResult.getGood_code() : "");
  }

  // 一级分类缺失或非数字时排在最后
  public static int parseClassId(String id) {
    // Example: "12" gives 12, while "A1", "" and null each raise NumberFormatException and give
    // Integer.MAX_VALUE.
    try {
      return Integer.parseInt(id);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return Integer.MAX_VALUE;
    }
  }
}
