/*
 * Maps Android layout resource ids to the data binding classes that wrap views inflated from those
 * layouts, under the androidx DataBinderMapper contract. A static SparseIntArray turns each
 * R.layout id into a dense internal id from 1 to 168. getDataBinder splits that id into blocks of
 * 50 and passes it to one of four switch methods. Each switch method checks the root view's tag
 * against one expected string and then either constructs the matching BindingImpl or throws.
 * getLayoutId goes the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns small binding variable ids into names; collectDependencies returns the
 * mappers of other modules and libraries that are consulted alongside this one.
 */
package com.velsatro.driver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velsatro.driver.databinding.ActivityAnnouncementDetailsBindingImpl;
import com.velsatro.driver.databinding.ActivityAnnouncementList2BindingImpl;
import com.velsatro.driver.databinding.ActivityAppendGoodsDetailBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckCenterBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckCrossBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckCustomerGoodsBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckCustomerProgressBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckNoStoreBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckOwnObtainBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckOwnTakeBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckRoadAreaListBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckRoadAreaPickListBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckStationGoodsAllocationListBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckStationMeatBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckStationSitePickBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckStationStandardBindingImpl;
import com.velsatro.driver.databinding.ActivityCheckStationVegetablesBindingImpl;
import com.velsatro.driver.databinding.ActivityCustomerComplaintHandlerBindingImpl;
import com.velsatro.driver.databinding.ActivityDeliverNoteBindingImpl;
import com.velsatro.driver.databinding.ActivityDeliverPopTaskDetailBindingImpl;
import com.velsatro.driver.databinding.ActivityDifferentReportDetailBindingImpl;
import com.velsatro.driver.databinding.ActivityDirectCheckgoodsLineBindingImpl;
import com.velsatro.driver.databinding.ActivityDirectCheckgoodsProgressBindingImpl;
import com.velsatro.driver.databinding.ActivityHelpToolsBindingImpl;
import com.velsatro.driver.databinding.ActivityLackInfoBindingImpl;
import com.velsatro.driver.databinding.ActivityLoginBindingImpl;
import com.velsatro.driver.databinding.ActivityMainBindingImpl;
import com.velsatro.driver.databinding.ActivityNotShippedBindingImpl;
import com.velsatro.driver.databinding.ActivityOrderDetailBindingImpl;
import com.velsatro.driver.databinding.ActivityPackQueryV3BindingImpl;
import com.velsatro.driver.databinding.ActivityPickUpDetailExBindingImpl;
import com.velsatro.driver.databinding.ActivityPickUpMaterialAdjustBindingImpl;
import com.velsatro.driver.databinding.ActivityProtocolBindingImpl;
import com.velsatro.driver.databinding.ActivityReceiveMoney2BindingImpl;
import com.velsatro.driver.databinding.ActivityRegisterBindingImpl;
import com.velsatro.driver.databinding.ActivityRescueBindingImpl;
import com.velsatro.driver.databinding.ActivityRescueDetailsBindingImpl;
import com.velsatro.driver.databinding.ActivitySearchRescueDriverBindingImpl;
import com.velsatro.driver.databinding.ActivitySecretMainagerBindingImpl;
import com.velsatro.driver.databinding.ActivitySecretPermissionManagerBindingImpl;
import com.velsatro.driver.databinding.ActivitySiteCheckBindingImpl;
import com.velsatro.driver.databinding.ActivityTestScanDeviceBindingImpl;
import com.velsatro.driver.databinding.ActivityUnsortOutBindingImpl;
import com.velsatro.driver.databinding.ActivityWelcomBindingImpl;
import com.velsatro.driver.databinding.ActivityWorkOrderListBindingImpl;
import com.velsatro.driver.databinding.AppendDetailListItemBindingImpl;
import com.velsatro.driver.databinding.AppendGoodsTaskListItemBindingImpl;
import com.velsatro.driver.databinding.CheckActivityBigPackageDetailBindingImpl;
import com.velsatro.driver.databinding.CheckActivityDefaultScanBindingImpl;
import com.velsatro.driver.databinding.CheckActivityDifferenceDeliveryBindingImpl;
import com.velsatro.driver.databinding.CheckActivityDifferenceDetailReportBindingImpl;
import com.velsatro.driver.databinding.CheckActivityDifferenceListBindingImpl;
import com.velsatro.driver.databinding.CheckActivityDongjiScanBindingImpl;
import com.velsatro.driver.databinding.CheckActivityGoodsListBindingImpl;
import com.velsatro.driver.databinding.CheckActivityGoodsLocationListBindingImpl;
import com.velsatro.driver.databinding.CheckActivityLackDetailListBindingImpl;
import com.velsatro.driver.databinding.CheckActivityQrcodeScanBindingImpl;
import com.velsatro.driver.databinding.CheckActivitySearchGoodsBindingImpl;
import com.velsatro.driver.databinding.CheckActivityTruckLoadingBindingImpl;
import com.velsatro.driver.databinding.CheckFragmentTruckPackageBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityBaseTabLayoutBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityCouponsUseBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityCouponsUseListBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityExternalAdjustAlreadyBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityExternalAdjustBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityExternalListBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityExternalWaybillDetailBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityExternalWaybillUploadImgBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityGoodsAdjustBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityGoodsDiscountBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityGoodsDiscountDetailBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityGoodsDiscountListBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityMerchantMapBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityPrintLayoutBindingImpl;
import com.velsatro.driver.databinding.DeliverActivitySupplierCheckBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityTaskListBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityTransferRowGoodsBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityUploadImgsBindingImpl;
import com.velsatro.driver.databinding.DeliverActivityWaybillDetailBindingImpl;
import com.velsatro.driver.databinding.DeliverFragmentSmartTaskListBindingImpl;
import com.velsatro.driver.databinding.DeliverFragmentWaybillDeliveringBindingImpl;
import com.velsatro.driver.databinding.DeliverFragmentWaybillDoneBindingImpl;
import com.velsatro.driver.databinding.DeliverIncludeTablayoutViewpagerBindingImpl;
import com.velsatro.driver.databinding.DeliverIncludeVprlRvLayoutBindingImpl;
import com.velsatro.driver.databinding.DeliverItemUploadImgsBindingImpl;
import com.velsatro.driver.databinding.DeliveryActivityMerchantDetailsBindingImpl;
import com.velsatro.driver.databinding.DeliveryActivityMerchantRfScanBindingImpl;
import com.velsatro.driver.databinding.DeliveryActivityMerchantScanBindingImpl;
import com.velsatro.driver.databinding.DirectActivitySendCheckBindingImpl;
import com.velsatro.driver.databinding.DirectFragmentCheckByMerchantBindingImpl;
import com.velsatro.driver.databinding.DirectLayoutCheckHeaderBindingImpl;
import com.velsatro.driver.databinding.FdcActivityCheckBindingImpl;
import com.velsatro.driver.databinding.FragmentAppendTaskListBindingImpl;
import com.velsatro.driver.databinding.FragmentAppendTotalTaskListBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckRoadAreaListBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckRoadAreaPickListBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckSiteBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckSitePickListBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationCrossBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationCrossNotArrivedBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationMeatBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationMeatNotArrivedBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationNoStoreBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationNoStoreNotArrivedBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationSitePickBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationStandardBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationStandardNotArrivedBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationVegetablesBindingImpl;
import com.velsatro.driver.databinding.FragmentCheckStationVegetablesNotArrivedBindingImpl;
import com.velsatro.driver.databinding.FragmentCustomerMerchantBindingImpl;
import com.velsatro.driver.databinding.FragmentCustomerRoadArgaBindingImpl;
import com.velsatro.driver.databinding.FragmentDeliverPopIngBindingImpl;
import com.velsatro.driver.databinding.FragmentDirectAlreadyCheckBindingImpl;
import com.velsatro.driver.databinding.FragmentDirectCheckSortBindingImpl;
import com.velsatro.driver.databinding.FragmentDirectDifferenceBindingImpl;
import com.velsatro.driver.databinding.FragmentDirectNotCheckBindingImpl;
import com.velsatro.driver.databinding.FragmentMainBindingImpl;
import com.velsatro.driver.databinding.FragmentRescueBindingImpl;
import com.velsatro.driver.databinding.FragmentRescueDetailsBindingImpl;
import com.velsatro.driver.databinding.HomeFragmentFunctionsBindingImpl;
import com.velsatro.driver.databinding.HomeFragmentTaskBindingImpl;
import com.velsatro.driver.databinding.IncludeTablayoutViewpagerBindingImpl;
import com.velsatro.driver.databinding.IncludeVprlRvLayoutBindingImpl;
import com.velsatro.driver.databinding.ItemAllCheckSortingBindingImpl;
import com.velsatro.driver.databinding.ItemCheckCenterBindingImpl;
import com.velsatro.driver.databinding.ItemCheckCustomerProgressBindingImpl;
import com.velsatro.driver.databinding.ItemCheckMeatNotArrivedBindingImpl;
import com.velsatro.driver.databinding.ItemCheckMeatPackBindingImpl;
import com.velsatro.driver.databinding.ItemCheckMeatStandardBindingImpl;
import com.velsatro.driver.databinding.ItemCheckSitePickBindingImpl;
import com.velsatro.driver.databinding.ItemCheckStandardBindingImpl;
import com.velsatro.driver.databinding.ItemCheckStandardNotArrivedBindingImpl;
import com.velsatro.driver.databinding.ItemCheckVegetablesBindingImpl;
import com.velsatro.driver.databinding.ItemCheckVegetablesNotArrivedBindingImpl;
import com.velsatro.driver.databinding.ItemContainerVegetablesDetailsBindingImpl;
import com.velsatro.driver.databinding.ItemContainerVegetablesInStoreBindingImpl;
import com.velsatro.driver.databinding.ItemDeliverPopDetailBindingImpl;
import com.velsatro.driver.databinding.ItemDeliverPopPrintBindingImpl;
import com.velsatro.driver.databinding.ItemDeliverPopTaskBindingImpl;
import com.velsatro.driver.databinding.ItemHandleResultBindingImpl;
import com.velsatro.driver.databinding.ItemOrderListBindingImpl;
import com.velsatro.driver.databinding.ItemPickSiteChildBindingImpl;
import com.velsatro.driver.databinding.ItemPickSiteParentBindingImpl;
import com.velsatro.driver.databinding.ItemRescueBindingImpl;
import com.velsatro.driver.databinding.ItemRescueDetailsBindingImpl;
import com.velsatro.driver.databinding.ItemRescueDriverInfoBindingImpl;
import com.velsatro.driver.databinding.ItemRoadAreaPickGroupBindingImpl;
import com.velsatro.driver.databinding.LineActivityAllCustomerBindingImpl;
import com.velsatro.driver.databinding.LineActivityAllLineBindingImpl;
import com.velsatro.driver.databinding.LineActivityChangeDriverBindingImpl;
import com.velsatro.driver.databinding.LineActivityChangeLineBindingImpl;
import com.velsatro.driver.databinding.LineActivityChangeSiteBindingImpl;
import com.velsatro.driver.databinding.LineActivityOperateMapBindingImpl;
import com.velsatro.driver.databinding.LineActivitySearchCustomerBindingImpl;
import com.velsatro.driver.databinding.LineItemCustomerBindingImpl;
import com.velsatro.driver.databinding.LineItemLineBindingImpl;
import com.velsatro.driver.databinding.LineLayoutMapHandlerBindingImpl;
import com.velsatro.driver.databinding.ListItemBranchNodeEntityBindingImpl;
import com.velsatro.driver.databinding.MessageActivityMessageListBindingImpl;
import com.velsatro.driver.databinding.PickupActivityDetailsBindingImpl;
import com.velsatro.driver.databinding.PickupActivityTakeAnotherDayBindingImpl;
import com.velsatro.driver.databinding.PickupActivityTakeStopBindingImpl;
import com.velsatro.driver.databinding.SigningActivityTaskDetailBindingImpl;
import com.velsatro.driver.databinding.SigningActivityTaskListBindingImpl;
import com.velsatro.driver.databinding.SignupActivitySignupListBindingImpl;
import com.velsatro.driver.databinding.SignupItemDailyBindingImpl;
import com.velsatro.driver.databinding.ToolbarBindingImpl;
import com.velsatro.driver.databinding.TranshipmentActivityTaskOutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Five places in this class must stay in step for every layout: its LAYOUT_ constant, its put call
 * in the static block, its case in one of the four internalGetViewDataBinding methods, its tag
 * string in InnerLayoutIdLookup, and the import of its BindingImpl class. If a layout is
 * registered but has no case, getDataBinder returns null for it. If the case string differs from
 * the view's tag, the call throws IllegalArgumentException, and a tag missing from
 * InnerLayoutIdLookup makes getLayoutId return 0. Renaming a layout or adding one therefore means
 * editing all five places together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper". Assigning 0 to a real layout
   * would make that layout unreachable. The ids are consecutive up to 168, which is what lets
   * getDataBinder choose its switch method by integer division instead of searching all four.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYANNOUNCEMENTLIST2 = 2;

  private static final int LAYOUT_ACTIVITYAPPENDGOODSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHECKCENTER = 4;

  private static final int LAYOUT_ACTIVITYCHECKCROSS = 5;

  private static final int LAYOUT_ACTIVITYCHECKCUSTOMERGOODS = 6;

  private static final int LAYOUT_ACTIVITYCHECKCUSTOMERPROGRESS = 7;

  /**
   * This is one of nine layouts whose expected tag begins with layout-v21/ instead of layout/; the
   * other eight are ids 5, 14 to 17 and 36 to 38. For all nine, both the case string and the
   * InnerLayoutIdLookup entry hold only the v21 form, so a view tagged with the plain layout/
   * prefix is rejected for these ids.
   */
  private static final int LAYOUT_ACTIVITYCHECKNOSTORE = 8;

  private static final int LAYOUT_ACTIVITYCHECKOWNOBTAIN = 9;

  private static final int LAYOUT_ACTIVITYCHECKOWNTAKE = 10;

  private static final int LAYOUT_ACTIVITYCHECKROADAREALIST = 11;

  private static final int LAYOUT_ACTIVITYCHECKROADAREAPICKLIST = 12;

  private static final int LAYOUT_ACTIVITYCHECKSTATIONGOODSALLOCATIONLIST = 13;

  private static final int LAYOUT_ACTIVITYCHECKSTATIONMEAT = 14;

  private static final int LAYOUT_ACTIVITYCHECKSTATIONSITEPICK = 15;

  private static final int LAYOUT_ACTIVITYCHECKSTATIONSTANDARD = 16;

  private static final int LAYOUT_ACTIVITYCHECKSTATIONVEGETABLES = 17;

  private static final int LAYOUT_ACTIVITYCUSTOMERCOMPLAINTHANDLER = 18;

  private static final int LAYOUT_ACTIVITYDELIVERNOTE = 19;

  private static final int LAYOUT_ACTIVITYDELIVERPOPTASKDETAIL = 20;

  private static final int LAYOUT_ACTIVITYDIFFERENTREPORTDETAIL = 21;

  private static final int LAYOUT_ACTIVITYDIRECTCHECKGOODSLINE = 22;

  private static final int LAYOUT_ACTIVITYDIRECTCHECKGOODSPROGRESS = 23;

  private static final int LAYOUT_ACTIVITYHELPTOOLS = 24;

  /**
   * With activity_lack_info at 25, the first block is half full here; (25 - 1) / 50 = 0 still
   * selects internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYLACKINFO = 25;

  private static final int LAYOUT_ACTIVITYLOGIN = 26;

  private static final int LAYOUT_ACTIVITYMAIN = 27;

  private static final int LAYOUT_ACTIVITYNOTSHIPPED = 28;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPACKQUERYV3 = 30;

  private static final int LAYOUT_ACTIVITYPICKUPDETAILEX = 31;

  private static final int LAYOUT_ACTIVITYPICKUPMATERIALADJUST = 32;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 33;

  private static final int LAYOUT_ACTIVITYRECEIVEMONEY2 = 34;

  private static final int LAYOUT_ACTIVITYREGISTER = 35;

  private static final int LAYOUT_ACTIVITYRESCUE = 36;

  private static final int LAYOUT_ACTIVITYRESCUEDETAILS = 37;

  private static final int LAYOUT_ACTIVITYSEARCHRESCUEDRIVER = 38;

  private static final int LAYOUT_ACTIVITYSECRETMAINAGER = 39;

  private static final int LAYOUT_ACTIVITYSECRETPERMISSIONMANAGER = 40;

  private static final int LAYOUT_ACTIVITYSITECHECK = 41;

  private static final int LAYOUT_ACTIVITYTESTSCANDEVICE = 42;

  private static final int LAYOUT_ACTIVITYUNSORTOUT = 43;

  private static final int LAYOUT_ACTIVITYWELCOM = 44;

  private static final int LAYOUT_ACTIVITYWORKORDERLIST = 45;

  private static final int LAYOUT_APPENDDETAILLISTITEM = 46;

  private static final int LAYOUT_APPENDGOODSTASKLISTITEM = 47;

  private static final int LAYOUT_CHECKACTIVITYBIGPACKAGEDETAIL = 48;

  private static final int LAYOUT_CHECKACTIVITYDEFAULTSCAN = 49;

  /**
   * This is the last id of the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * handles it, and that method's switch covers ids 1 to 50. If an id crosses this boundary but
   * its case stays in the old method, getDataBinder sends the id to a method that has no case for
   * it and gets null back.
   */
  private static final int LAYOUT_CHECKACTIVITYDIFFERENCEDELIVERY = 50;

  /**
   * This is the first id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1, which covers ids 51 to 100.
   */
  private static final int LAYOUT_CHECKACTIVITYDIFFERENCEDETAILREPORT = 51;

  private static final int LAYOUT_CHECKACTIVITYDIFFERENCELIST = 52;

  private static final int LAYOUT_CHECKACTIVITYDONGJISCAN = 53;

  private static final int LAYOUT_CHECKACTIVITYGOODSLIST = 54;

  private static final int LAYOUT_CHECKACTIVITYGOODSLOCATIONLIST = 55;

  private static final int LAYOUT_CHECKACTIVITYLACKDETAILLIST = 56;

  private static final int LAYOUT_CHECKACTIVITYQRCODESCAN = 57;

  private static final int LAYOUT_CHECKACTIVITYSEARCHGOODS = 58;

  private static final int LAYOUT_CHECKACTIVITYTRUCKLOADING = 59;

  private static final int LAYOUT_CHECKFRAGMENTTRUCKPACKAGE = 60;

  private static final int LAYOUT_DELIVERACTIVITYBASETABLAYOUT = 61;

  private static final int LAYOUT_DELIVERACTIVITYCOUPONSUSE = 62;

  private static final int LAYOUT_DELIVERACTIVITYCOUPONSUSELIST = 63;

  private static final int LAYOUT_DELIVERACTIVITYEXTERNALADJUST = 64;

  private static final int LAYOUT_DELIVERACTIVITYEXTERNALADJUSTALREADY = 65;

  private static final int LAYOUT_DELIVERACTIVITYEXTERNALLIST = 66;

  private static final int LAYOUT_DELIVERACTIVITYEXTERNALWAYBILLDETAIL = 67;

  private static final int LAYOUT_DELIVERACTIVITYEXTERNALWAYBILLUPLOADIMG = 68;

  private static final int LAYOUT_DELIVERACTIVITYGOODSADJUST = 69;

  private static final int LAYOUT_DELIVERACTIVITYGOODSDISCOUNT = 70;

  private static final int LAYOUT_DELIVERACTIVITYGOODSDISCOUNTDETAIL = 71;

  private static final int LAYOUT_DELIVERACTIVITYGOODSDISCOUNTLIST = 72;

  private static final int LAYOUT_DELIVERACTIVITYMERCHANTMAP = 73;

  private static final int LAYOUT_DELIVERACTIVITYPRINTLAYOUT = 74;

  private static final int LAYOUT_DELIVERACTIVITYSUPPLIERCHECK = 75;

  private static final int LAYOUT_DELIVERACTIVITYTASKLIST = 76;

  private static final int LAYOUT_DELIVERACTIVITYTRANSFERROWGOODS = 77;

  private static final int LAYOUT_DELIVERACTIVITYUPLOADIMGS = 78;

  private static final int LAYOUT_DELIVERACTIVITYWAYBILLDETAIL = 79;

  private static final int LAYOUT_DELIVERFRAGMENTSMARTTASKLIST = 80;

  private static final int LAYOUT_DELIVERFRAGMENTWAYBILLDELIVERING = 81;

  private static final int LAYOUT_DELIVERFRAGMENTWAYBILLDONE = 82;

  /**
   * This is one of four ids (83, 84, 122, 123) whose binding classes are built from an array of
   * root views. These four are the only ids the View[] overload of getDataBinder recognises; the
   * single-view overload handles them too by wrapping its one view in an array.
   */
  private static final int LAYOUT_DELIVERINCLUDETABLAYOUTVIEWPAGER = 83;

  /**
   * As with id 83, the single-view path wraps the view in a one-element array for this id, and the
   * View[] path passes the caller's whole array through.
   */
  private static final int LAYOUT_DELIVERINCLUDEVPRLRVLAYOUT = 84;

  private static final int LAYOUT_DELIVERITEMUPLOADIMGS = 85;

  private static final int LAYOUT_DELIVERYACTIVITYMERCHANTDETAILS = 86;

  private static final int LAYOUT_DELIVERYACTIVITYMERCHANTRFSCAN = 87;

  private static final int LAYOUT_DELIVERYACTIVITYMERCHANTSCAN = 88;

  private static final int LAYOUT_DIRECTACTIVITYSENDCHECK = 89;

  private static final int LAYOUT_DIRECTFRAGMENTCHECKBYMERCHANT = 90;

  private static final int LAYOUT_DIRECTLAYOUTCHECKHEADER = 91;

  private static final int LAYOUT_FDCACTIVITYCHECK = 92;

  private static final int LAYOUT_FRAGMENTAPPENDTASKLIST = 93;

  private static final int LAYOUT_FRAGMENTAPPENDTOTALTASKLIST = 94;

  private static final int LAYOUT_FRAGMENTCHECKROADAREALIST = 95;

  private static final int LAYOUT_FRAGMENTCHECKROADAREAPICKLIST = 96;

  private static final int LAYOUT_FRAGMENTCHECKSITE = 97;

  private static final int LAYOUT_FRAGMENTCHECKSITEPICKLIST = 98;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONCROSS = 99;

  /**
   * This is the last id of the second block, since (100 - 1) / 50 = 1 by integer division; the
   * next id starts a new block.
   */
  private static final int LAYOUT_FRAGMENTCHECKSTATIONCROSSNOTARRIVED = 100;

  /**
   * This is the first id of the third block: (101 - 1) / 50 = 2, so internalGetViewDataBinding2
   * covers ids 101 to 150.
   */
  private static final int LAYOUT_FRAGMENTCHECKSTATIONMEAT = 101;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONMEATNOTARRIVED = 102;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONNOSTORE = 103;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONNOSTORENOTARRIVED = 104;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONSITEPICK = 105;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONSTANDARD = 106;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONSTANDARDNOTARRIVED = 107;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONVEGETABLES = 108;

  private static final int LAYOUT_FRAGMENTCHECKSTATIONVEGETABLESNOTARRIVED = 109;

  private static final int LAYOUT_FRAGMENTCUSTOMERMERCHANT = 110;

  private static final int LAYOUT_FRAGMENTCUSTOMERROADARGA = 111;

  private static final int LAYOUT_FRAGMENTDELIVERPOPING = 112;

  private static final int LAYOUT_FRAGMENTDIRECTALREADYCHECK = 113;

  private static final int LAYOUT_FRAGMENTDIRECTCHECKSORT = 114;

  private static final int LAYOUT_FRAGMENTDIRECTDIFFERENCE = 115;

  private static final int LAYOUT_FRAGMENTDIRECTNOTCHECK = 116;

  /**
   * fragment_main sits in the third block: (117 - 1) / 50 = 2 by integer division, which selects
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 117;

  private static final int LAYOUT_FRAGMENTRESCUE = 118;

  private static final int LAYOUT_FRAGMENTRESCUEDETAILS = 119;

  private static final int LAYOUT_HOMEFRAGMENTFUNCTIONS = 120;

  private static final int LAYOUT_HOMEFRAGMENTTASK = 121;

  /**
   * Like 83, 84 and 123, this id is built from an array of views. It has its own constant, tag
   * string and case, separate from the deliver_ prefixed pair at 83 and 84, so each of the four
   * dispatches to its own binding class.
   */
  private static final int LAYOUT_INCLUDETABLAYOUTVIEWPAGER = 122;

  /**
   * This is the fourth array-of-views id; the single-view and View[] paths both construct
   * IncludeVprlRvLayoutBindingImpl for it.
   */
  private static final int LAYOUT_INCLUDEVPRLRVLAYOUT = 123;

  private static final int LAYOUT_ITEMALLCHECKSORTING = 124;

  private static final int LAYOUT_ITEMCHECKCENTER = 125;

  private static final int LAYOUT_ITEMCHECKCUSTOMERPROGRESS = 126;

  private static final int LAYOUT_ITEMCHECKMEATNOTARRIVED = 127;

  private static final int LAYOUT_ITEMCHECKMEATPACK = 128;

  private static final int LAYOUT_ITEMCHECKMEATSTANDARD = 129;

  private static final int LAYOUT_ITEMCHECKSITEPICK = 130;

  private static final int LAYOUT_ITEMCHECKSTANDARD = 131;

  private static final int LAYOUT_ITEMCHECKSTANDARDNOTARRIVED = 132;

  private static final int LAYOUT_ITEMCHECKVEGETABLES = 133;

  private static final int LAYOUT_ITEMCHECKVEGETABLESNOTARRIVED = 134;

  private static final int LAYOUT_ITEMCONTAINERVEGETABLESDETAILS = 135;

  private static final int LAYOUT_ITEMCONTAINERVEGETABLESINSTORE = 136;

  private static final int LAYOUT_ITEMDELIVERPOPDETAIL = 137;

  private static final int LAYOUT_ITEMDELIVERPOPPRINT = 138;

  private static final int LAYOUT_ITEMDELIVERPOPTASK = 139;

  private static final int LAYOUT_ITEMHANDLERESULT = 140;

  private static final int LAYOUT_ITEMORDERLIST = 141;

  private static final int LAYOUT_ITEMPICKSITECHILD = 142;

  private static final int LAYOUT_ITEMPICKSITEPARENT = 143;

  private static final int LAYOUT_ITEMRESCUE = 144;

  private static final int LAYOUT_ITEMRESCUEDETAILS = 145;

  private static final int LAYOUT_ITEMRESCUEDRIVERINFO = 146;

  private static final int LAYOUT_ITEMROADAREAPICKGROUP = 147;

  private static final int LAYOUT_LINEACTIVITYALLCUSTOMER = 148;

  private static final int LAYOUT_LINEACTIVITYALLLINE = 149;

  /**
   * This is the last id handled by internalGetViewDataBinding2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LINEACTIVITYCHANGEDRIVER = 150;

  /**
   * This is the first id of the last block: (151 - 1) / 50 = 3. internalGetViewDataBinding3 covers
   * ids 151 up to the highest, 168.
   */
  private static final int LAYOUT_LINEACTIVITYCHANGELINE = 151;

  private static final int LAYOUT_LINEACTIVITYCHANGESITE = 152;

  private static final int LAYOUT_LINEACTIVITYOPERATEMAP = 153;

  private static final int LAYOUT_LINEACTIVITYSEARCHCUSTOMER = 154;

  private static final int LAYOUT_LINEITEMCUSTOMER = 155;

  private static final int LAYOUT_LINEITEMLINE = 156;

  private static final int LAYOUT_LINELAYOUTMAPHANDLER = 157;

  private static final int LAYOUT_LISTITEMBRANCHNODEENTITY = 158;

  private static final int LAYOUT_MESSAGEACTIVITYMESSAGELIST = 159;

  private static final int LAYOUT_PICKUPACTIVITYDETAILS = 160;

  private static final int LAYOUT_PICKUPACTIVITYTAKEANOTHERDAY = 161;

  private static final int LAYOUT_PICKUPACTIVITYTAKESTOP = 162;

  private static final int LAYOUT_SIGNINGACTIVITYTASKDETAIL = 163;

  private static final int LAYOUT_SIGNINGACTIVITYTASKLIST = 164;

  private static final int LAYOUT_SIGNUPACTIVITYSIGNUPLIST = 165;

  private static final int LAYOUT_SIGNUPITEMDAILY = 166;

  /**
   * Worked example: R.layout.toolbar maps to 167 in the lookup, and (167 - 1) / 50 = 3 selects
   * internalGetViewDataBinding3. There the LAYOUT_TOOLBAR case accepts a view tagged
   * "layout/toolbar_0" and returns a ToolbarBindingImpl.
   */
  private static final int LAYOUT_TOOLBAR = 167;

  /**
   * This is the highest id. A new layout given 169 would still land in the last block, since (169
   * - 1) / 50 = 3. Ids from 201 upward give 4, which no case of getDataBinder's dispatch switch
   * handles, so such a layout would come back as null.
   */
  private static final int LAYOUT_TRANSHIPMENTACTIVITYTASKOUT = 168;

  /**
   * Maps R.layout ids to the internal ids above. The 168 is only a starting capacity; the array
   * grows if more entries are put. Keys are kept sorted and found by binary search, so each lookup
   * costs O(log n) whatever the order of the put calls below. The map is written only in the
   * static initializer and is read afterwards by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(168);

  static {
    // Each layout is registered once, when the class is initialised. A put on an existing key
    // replaces its value, so each R.layout id holds exactly one internal id, and the last put for
    // a key would win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement_details, LAYOUT_ACTIVITYANNOUNCEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_announcement_list2, LAYOUT_ACTIVITYANNOUNCEMENTLIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_append_goods_detail, LAYOUT_ACTIVITYAPPENDGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_center, LAYOUT_ACTIVITYCHECKCENTER);
    // The R.layout key has no folder qualifier. The layout-v21 qualifier appears only in the tag
    // strings, and InnerLayoutIdLookup maps that v21 tag back to this same
    // R.layout.activity_check_cross id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_cross, LAYOUT_ACTIVITYCHECKCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_customer_goods, LAYOUT_ACTIVITYCHECKCUSTOMERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_customer_progress, LAYOUT_ACTIVITYCHECKCUSTOMERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_no_store, LAYOUT_ACTIVITYCHECKNOSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_own_obtain, LAYOUT_ACTIVITYCHECKOWNOBTAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_own_take, LAYOUT_ACTIVITYCHECKOWNTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_road_area_list, LAYOUT_ACTIVITYCHECKROADAREALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_road_area_pick_list, LAYOUT_ACTIVITYCHECKROADAREAPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_station_goods_allocation_list, LAYOUT_ACTIVITYCHECKSTATIONGOODSALLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_station_meat, LAYOUT_ACTIVITYCHECKSTATIONMEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_station_site_pick, LAYOUT_ACTIVITYCHECKSTATIONSITEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_station_standard, LAYOUT_ACTIVITYCHECKSTATIONSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_station_vegetables, LAYOUT_ACTIVITYCHECKSTATIONVEGETABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_complaint_handler, LAYOUT_ACTIVITYCUSTOMERCOMPLAINTHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_note, LAYOUT_ACTIVITYDELIVERNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_pop_task_detail, LAYOUT_ACTIVITYDELIVERPOPTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_different_report_detail, LAYOUT_ACTIVITYDIFFERENTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_checkgoods_line, LAYOUT_ACTIVITYDIRECTCHECKGOODSLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_checkgoods_progress, LAYOUT_ACTIVITYDIRECTCHECKGOODSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_tools, LAYOUT_ACTIVITYHELPTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lack_info, LAYOUT_ACTIVITYLACKINFO);
    // activity_login maps to 26, and getDataBinder computes (26 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_shipped, LAYOUT_ACTIVITYNOTSHIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pack_query_v3, LAYOUT_ACTIVITYPACKQUERYV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_up_detail_ex, LAYOUT_ACTIVITYPICKUPDETAILEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_up_material_adjust, LAYOUT_ACTIVITYPICKUPMATERIALADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive_money2, LAYOUT_ACTIVITYRECEIVEMONEY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rescue, LAYOUT_ACTIVITYRESCUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rescue_details, LAYOUT_ACTIVITYRESCUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_rescue_driver, LAYOUT_ACTIVITYSEARCHRESCUEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secret_mainager, LAYOUT_ACTIVITYSECRETMAINAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secret_permission_manager, LAYOUT_ACTIVITYSECRETPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_check, LAYOUT_ACTIVITYSITECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_scan_device, LAYOUT_ACTIVITYTESTSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unsort_out, LAYOUT_ACTIVITYUNSORTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcom, LAYOUT_ACTIVITYWELCOM);
    // This is the last entry bound for the first dispatch method but one, at 45. The order of
    // these puts has no effect on lookups, because the array sorts its keys by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_list, LAYOUT_ACTIVITYWORKORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.append_detail_list_item, LAYOUT_APPENDDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.append_goods_task_list_item, LAYOUT_APPENDGOODSTASKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_big_package_detail, LAYOUT_CHECKACTIVITYBIGPACKAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_default_scan, LAYOUT_CHECKACTIVITYDEFAULTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_difference_delivery, LAYOUT_CHECKACTIVITYDIFFERENCEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_difference_detail_report, LAYOUT_CHECKACTIVITYDIFFERENCEDETAILREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_difference_list, LAYOUT_CHECKACTIVITYDIFFERENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_dongji_scan, LAYOUT_CHECKACTIVITYDONGJISCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_goods_list, LAYOUT_CHECKACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_goods_location_list, LAYOUT_CHECKACTIVITYGOODSLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_lack_detail_list, LAYOUT_CHECKACTIVITYLACKDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_qrcode_scan, LAYOUT_CHECKACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_search_goods, LAYOUT_CHECKACTIVITYSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_activity_truck_loading, LAYOUT_CHECKACTIVITYTRUCKLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_fragment_truck_package, LAYOUT_CHECKFRAGMENTTRUCKPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_base_tab_layout, LAYOUT_DELIVERACTIVITYBASETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_coupons_use, LAYOUT_DELIVERACTIVITYCOUPONSUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_coupons_use_list, LAYOUT_DELIVERACTIVITYCOUPONSUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_external_adjust, LAYOUT_DELIVERACTIVITYEXTERNALADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_external_adjust_already, LAYOUT_DELIVERACTIVITYEXTERNALADJUSTALREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_external_list, LAYOUT_DELIVERACTIVITYEXTERNALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_external_waybill_detail, LAYOUT_DELIVERACTIVITYEXTERNALWAYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_external_waybill_upload_img, LAYOUT_DELIVERACTIVITYEXTERNALWAYBILLUPLOADIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_goods_adjust, LAYOUT_DELIVERACTIVITYGOODSADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_goods_discount, LAYOUT_DELIVERACTIVITYGOODSDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_goods_discount_detail, LAYOUT_DELIVERACTIVITYGOODSDISCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_goods_discount_list, LAYOUT_DELIVERACTIVITYGOODSDISCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_merchant_map, LAYOUT_DELIVERACTIVITYMERCHANTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_print_layout, LAYOUT_DELIVERACTIVITYPRINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_supplier_check, LAYOUT_DELIVERACTIVITYSUPPLIERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_task_list, LAYOUT_DELIVERACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_transfer_row_goods, LAYOUT_DELIVERACTIVITYTRANSFERROWGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_upload_imgs, LAYOUT_DELIVERACTIVITYUPLOADIMGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_activity_waybill_detail, LAYOUT_DELIVERACTIVITYWAYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_fragment_smart_task_list, LAYOUT_DELIVERFRAGMENTSMARTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_fragment_waybill_delivering, LAYOUT_DELIVERFRAGMENTWAYBILLDELIVERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_fragment_waybill_done, LAYOUT_DELIVERFRAGMENTWAYBILLDONE);
    // deliver_include_tablayout_viewpager maps to 83. This id is resolved by both getDataBinder
    // overloads, and the single-view one wraps its view in an array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_include_tablayout_viewpager, LAYOUT_DELIVERINCLUDETABLAYOUTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_include_vprl_rv_layout, LAYOUT_DELIVERINCLUDEVPRLRVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deliver_item_upload_imgs, LAYOUT_DELIVERITEMUPLOADIMGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_activity_merchant_details, LAYOUT_DELIVERYACTIVITYMERCHANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_activity_merchant_rf_scan, LAYOUT_DELIVERYACTIVITYMERCHANTRFSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_activity_merchant_scan, LAYOUT_DELIVERYACTIVITYMERCHANTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_activity_send_check, LAYOUT_DIRECTACTIVITYSENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_fragment_check_by_merchant, LAYOUT_DIRECTFRAGMENTCHECKBYMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_layout_check_header, LAYOUT_DIRECTLAYOUTCHECKHEADER);
    // fdc_activity_check maps to 92, and (92 - 1) / 50 = 1, so internalGetViewDataBinding1 holds
    // its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fdc_activity_check, LAYOUT_FDCACTIVITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_append_task_list, LAYOUT_FRAGMENTAPPENDTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_append_total_task_list, LAYOUT_FRAGMENTAPPENDTOTALTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_road_area_list, LAYOUT_FRAGMENTCHECKROADAREALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_road_area_pick_list, LAYOUT_FRAGMENTCHECKROADAREAPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_site, LAYOUT_FRAGMENTCHECKSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_site_pick_list, LAYOUT_FRAGMENTCHECKSITEPICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_cross, LAYOUT_FRAGMENTCHECKSTATIONCROSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_cross_not_arrived, LAYOUT_FRAGMENTCHECKSTATIONCROSSNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_meat, LAYOUT_FRAGMENTCHECKSTATIONMEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_meat_not_arrived, LAYOUT_FRAGMENTCHECKSTATIONMEATNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_no_store, LAYOUT_FRAGMENTCHECKSTATIONNOSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_no_store_not_arrived, LAYOUT_FRAGMENTCHECKSTATIONNOSTORENOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_site_pick, LAYOUT_FRAGMENTCHECKSTATIONSITEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_standard, LAYOUT_FRAGMENTCHECKSTATIONSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_standard_not_arrived, LAYOUT_FRAGMENTCHECKSTATIONSTANDARDNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_vegetables, LAYOUT_FRAGMENTCHECKSTATIONVEGETABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_station_vegetables_not_arrived, LAYOUT_FRAGMENTCHECKSTATIONVEGETABLESNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_merchant, LAYOUT_FRAGMENTCUSTOMERMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_road_arga, LAYOUT_FRAGMENTCUSTOMERROADARGA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deliver_pop_ing, LAYOUT_FRAGMENTDELIVERPOPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_already_check, LAYOUT_FRAGMENTDIRECTALREADYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_check_sort, LAYOUT_FRAGMENTDIRECTCHECKSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_difference, LAYOUT_FRAGMENTDIRECTDIFFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_not_check, LAYOUT_FRAGMENTDIRECTNOTCHECK);
    // fragment_main maps to 117. (117 - 1) / 50 = 2, so internalGetViewDataBinding2 builds its
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rescue, LAYOUT_FRAGMENTRESCUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rescue_details, LAYOUT_FRAGMENTRESCUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_functions, LAYOUT_HOMEFRAGMENTFUNCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_task, LAYOUT_HOMEFRAGMENTTASK);
    // include_tablayout_viewpager maps to 122, one of the four ids whose binding is constructed
    // from an array of views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tablayout_viewpager, LAYOUT_INCLUDETABLAYOUTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vprl_rv_layout, LAYOUT_INCLUDEVPRLRVLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_check_sorting, LAYOUT_ITEMALLCHECKSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_center, LAYOUT_ITEMCHECKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_customer_progress, LAYOUT_ITEMCHECKCUSTOMERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_meat_not_arrived, LAYOUT_ITEMCHECKMEATNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_meat_pack, LAYOUT_ITEMCHECKMEATPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_meat_standard, LAYOUT_ITEMCHECKMEATSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_site_pick, LAYOUT_ITEMCHECKSITEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_standard, LAYOUT_ITEMCHECKSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_standard_not_arrived, LAYOUT_ITEMCHECKSTANDARDNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_vegetables, LAYOUT_ITEMCHECKVEGETABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_check_vegetables_not_arrived, LAYOUT_ITEMCHECKVEGETABLESNOTARRIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_vegetables_details, LAYOUT_ITEMCONTAINERVEGETABLESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_container_vegetables_in_store, LAYOUT_ITEMCONTAINERVEGETABLESINSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deliver_pop_detail, LAYOUT_ITEMDELIVERPOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deliver_pop_print, LAYOUT_ITEMDELIVERPOPPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deliver_pop_task, LAYOUT_ITEMDELIVERPOPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_handle_result, LAYOUT_ITEMHANDLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_site_child, LAYOUT_ITEMPICKSITECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pick_site_parent, LAYOUT_ITEMPICKSITEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rescue, LAYOUT_ITEMRESCUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rescue_details, LAYOUT_ITEMRESCUEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rescue_driver_info, LAYOUT_ITEMRESCUEDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_road_area_pick_group, LAYOUT_ITEMROADAREAPICKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_all_customer, LAYOUT_LINEACTIVITYALLCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_all_line, LAYOUT_LINEACTIVITYALLLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_change_driver, LAYOUT_LINEACTIVITYCHANGEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_change_line, LAYOUT_LINEACTIVITYCHANGELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_change_site, LAYOUT_LINEACTIVITYCHANGESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_operate_map, LAYOUT_LINEACTIVITYOPERATEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity_search_customer, LAYOUT_LINEACTIVITYSEARCHCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_item_customer, LAYOUT_LINEITEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_item_line, LAYOUT_LINEITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_layout_map_handler, LAYOUT_LINELAYOUTMAPHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_branch_node_entity, LAYOUT_LISTITEMBRANCHNODEENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_activity_message_list, LAYOUT_MESSAGEACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickup_activity_details, LAYOUT_PICKUPACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickup_activity_take_another_day, LAYOUT_PICKUPACTIVITYTAKEANOTHERDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickup_activity_take_stop, LAYOUT_PICKUPACTIVITYTAKESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signing_activity_task_detail, LAYOUT_SIGNINGACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signing_activity_task_list, LAYOUT_SIGNINGACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_activity_signup_list, LAYOUT_SIGNUPACTIVITYSIGNUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signup_item_daily, LAYOUT_SIGNUPITEMDAILY);
    // toolbar maps to 167, which (167 - 1) / 50 = 3 sends to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    // This is the last entry. After this block INTERNAL_LAYOUT_ID_LOOKUP holds 168 keys, one per
    // LAYOUT_ constant, with values 1 to 168 and no gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transhipment_activity_task_out, LAYOUT_TRANSHIPMENTACTIVITYTASKOUT);
  }

  /**
   * Resolves internal ids 1 to 50. Each case compares the expected tag string with the view's tag
   * by calling equals on the literal, so any tag object, including a non-String one, is compared
   * without a cast or a null risk. A match constructs the binding from the component and the view;
   * any other tag throws IllegalArgumentException naming the layout and the tag received. Ids
   * outside 1 to 50 match no case and reach the final return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal id, never on the R.layout id, so these case labels stay valid
    // whatever numeric values the resource ids take.
    switch(internalId) {
      case  LAYOUT_ACTIVITYANNOUNCEMENTDETAILS: {
        // This is an exact, case-sensitive match. A tag that differs in folder prefix, layout name
        // or numeric suffix fails and falls to the throw below.
        if ("layout/activity_announcement_details_0".equals(tag)) {
          return new ActivityAnnouncementDetailsBindingImpl(component, view);
        }
        // String concatenation puts the tag's toString into the message. There is no fallback to
        // another binding class, so a mismatched tag always ends this call with an exception.
        throw new IllegalArgumentException("The tag for activity_announcement_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANNOUNCEMENTLIST2: {
        if ("layout/activity_announcement_list2_0".equals(tag)) {
          return new ActivityAnnouncementList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_announcement_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPENDGOODSDETAIL: {
        if ("layout/activity_append_goods_detail_0".equals(tag)) {
          return new ActivityAppendGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_append_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKCENTER: {
        if ("layout/activity_check_center_0".equals(tag)) {
          return new ActivityCheckCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKCROSS: {
        // Only the layout-v21 form of the tag is accepted for this layout. A view tagged
        // "layout/activity_check_cross_0" is rejected with the exception below.
        if ("layout-v21/activity_check_cross_0".equals(tag)) {
          return new ActivityCheckCrossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_cross is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKCUSTOMERGOODS: {
        if ("layout/activity_check_customer_goods_0".equals(tag)) {
          return new ActivityCheckCustomerGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_customer_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKCUSTOMERPROGRESS: {
        if ("layout/activity_check_customer_progress_0".equals(tag)) {
          return new ActivityCheckCustomerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_customer_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKNOSTORE: {
        // As with id 5, this case compares against the layout-v21 prefix, so the plain layout/ tag
        // for activity_check_no_store is rejected.
        if ("layout-v21/activity_check_no_store_0".equals(tag)) {
          return new ActivityCheckNoStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_no_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOWNOBTAIN: {
        if ("layout/activity_check_own_obtain_0".equals(tag)) {
          return new ActivityCheckOwnObtainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_own_obtain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOWNTAKE: {
        if ("layout/activity_check_own_take_0".equals(tag)) {
          return new ActivityCheckOwnTakeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_own_take is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKROADAREALIST: {
        if ("layout/activity_check_road_area_list_0".equals(tag)) {
          return new ActivityCheckRoadAreaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_road_area_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKROADAREAPICKLIST: {
        if ("layout/activity_check_road_area_pick_list_0".equals(tag)) {
          return new ActivityCheckRoadAreaPickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_road_area_pick_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSTATIONGOODSALLOCATIONLIST: {
        if ("layout/activity_check_station_goods_allocation_list_0".equals(tag)) {
          return new ActivityCheckStationGoodsAllocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_station_goods_allocation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSTATIONMEAT: {
        // The four check_station activity layouts, ids 14 to 17, all expect the layout-v21 prefix
        // in their tags, and the matching InnerLayoutIdLookup entries use the same form.
        if ("layout-v21/activity_check_station_meat_0".equals(tag)) {
          return new ActivityCheckStationMeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_station_meat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSTATIONSITEPICK: {
        if ("layout-v21/activity_check_station_site_pick_0".equals(tag)) {
          return new ActivityCheckStationSitePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_station_site_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSTATIONSTANDARD: {
        if ("layout-v21/activity_check_station_standard_0".equals(tag)) {
          return new ActivityCheckStationStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_station_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKSTATIONVEGETABLES: {
        if ("layout-v21/activity_check_station_vegetables_0".equals(tag)) {
          return new ActivityCheckStationVegetablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_station_vegetables is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERCOMPLAINTHANDLER: {
        if ("layout/activity_customer_complaint_handler_0".equals(tag)) {
          return new ActivityCustomerComplaintHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_complaint_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERNOTE: {
        if ("layout/activity_deliver_note_0".equals(tag)) {
          return new ActivityDeliverNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERPOPTASKDETAIL: {
        if ("layout/activity_deliver_pop_task_detail_0".equals(tag)) {
          return new ActivityDeliverPopTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deliver_pop_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIFFERENTREPORTDETAIL: {
        if ("layout/activity_different_report_detail_0".equals(tag)) {
          return new ActivityDifferentReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_different_report_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTCHECKGOODSLINE: {
        if ("layout/activity_direct_checkgoods_line_0".equals(tag)) {
          return new ActivityDirectCheckgoodsLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_direct_checkgoods_line is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIRECTCHECKGOODSPROGRESS: {
        if ("layout/activity_direct_checkgoods_progress_0".equals(tag)) {
          return new ActivityDirectCheckgoodsProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_direct_checkgoods_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPTOOLS: {
        if ("layout/activity_help_tools_0".equals(tag)) {
          return new ActivityHelpToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLACKINFO: {
        if ("layout/activity_lack_info_0".equals(tag)) {
          return new ActivityLackInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lack_info is invalid. Received: " + tag);
      }
      // Trace for the login screen: internal id 26 reaches this case. A view tagged
      // "layout/activity_login_0" yields an ActivityLoginBindingImpl, and any other tag throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTSHIPPED: {
        if ("layout/activity_not_shipped_0".equals(tag)) {
          return new ActivityNotShippedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_shipped is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPACKQUERYV3: {
        if ("layout/activity_pack_query_v3_0".equals(tag)) {
          return new ActivityPackQueryV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pack_query_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKUPDETAILEX: {
        if ("layout/activity_pick_up_detail_ex_0".equals(tag)) {
          return new ActivityPickUpDetailExBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_up_detail_ex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKUPMATERIALADJUST: {
        if ("layout/activity_pick_up_material_adjust_0".equals(tag)) {
          return new ActivityPickUpMaterialAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_up_material_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTOCOL: {
        if ("layout/activity_protocol_0".equals(tag)) {
          return new ActivityProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECEIVEMONEY2: {
        if ("layout/activity_receive_money2_0".equals(tag)) {
          return new ActivityReceiveMoney2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_receive_money2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESCUE: {
        // Ids 36 to 38 (activity_rescue, activity_rescue_details, activity_search_rescue_driver)
        // form the second run of layout-v21 tags. Their plain-prefixed tags are rejected here, and
        // getLayoutId maps them to 0.
        if ("layout-v21/activity_rescue_0".equals(tag)) {
          return new ActivityRescueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rescue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESCUEDETAILS: {
        if ("layout-v21/activity_rescue_details_0".equals(tag)) {
          return new ActivityRescueDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rescue_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESCUEDRIVER: {
        if ("layout-v21/activity_search_rescue_driver_0".equals(tag)) {
          return new ActivitySearchRescueDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_rescue_driver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECRETMAINAGER: {
        if ("layout/activity_secret_mainager_0".equals(tag)) {
          return new ActivitySecretMainagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secret_mainager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECRETPERMISSIONMANAGER: {
        if ("layout/activity_secret_permission_manager_0".equals(tag)) {
          return new ActivitySecretPermissionManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secret_permission_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITECHECK: {
        if ("layout/activity_site_check_0".equals(tag)) {
          return new ActivitySiteCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTSCANDEVICE: {
        if ("layout/activity_test_scan_device_0".equals(tag)) {
          return new ActivityTestScanDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_scan_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNSORTOUT: {
        if ("layout/activity_unsort_out_0".equals(tag)) {
          return new ActivityUnsortOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unsort_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOM: {
        if ("layout/activity_welcom_0".equals(tag)) {
          return new ActivityWelcomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKORDERLIST: {
        if ("layout/activity_work_order_list_0".equals(tag)) {
          return new ActivityWorkOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_list is invalid. Received: " + tag);
      }
      // append_detail_list_item, id 46, is still in the first block; (46 - 1) / 50 = 0.
      case  LAYOUT_APPENDDETAILLISTITEM: {
        if ("layout/append_detail_list_item_0".equals(tag)) {
          return new AppendDetailListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for append_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPENDGOODSTASKLISTITEM: {
        if ("layout/append_goods_task_list_item_0".equals(tag)) {
          return new AppendGoodsTaskListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for append_goods_task_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYBIGPACKAGEDETAIL: {
        if ("layout/check_activity_big_package_detail_0".equals(tag)) {
          return new CheckActivityBigPackageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_big_package_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYDEFAULTSCAN: {
        if ("layout/check_activity_default_scan_0".equals(tag)) {
          return new CheckActivityDefaultScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_default_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYDIFFERENCEDELIVERY: {
        if ("layout/check_activity_difference_delivery_0".equals(tag)) {
          return new CheckActivityDifferenceDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_difference_delivery is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches no case. getDataBinder avoids this by calling the method
    // only for ids 1 to 50. Every case above either returns or throws, so none falls through into
    // the next.
    return null;
  }

  /**
   * Follows the same scheme as internalGetViewDataBinding0, for internal ids 51 to 100.
   * getDataBinder selects it when (id - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels here begin at 51, so an id from another block passed in by mistake falls
    // straight to return null rather than throwing.
    switch(internalId) {
      case  LAYOUT_CHECKACTIVITYDIFFERENCEDETAILREPORT: {
        // This case handles id 51, the first of this block; its tag must be
        // "layout/check_activity_difference_detail_report_0" exactly.
        if ("layout/check_activity_difference_detail_report_0".equals(tag)) {
          return new CheckActivityDifferenceDetailReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_difference_detail_report is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYDIFFERENCELIST: {
        if ("layout/check_activity_difference_list_0".equals(tag)) {
          return new CheckActivityDifferenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_difference_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYDONGJISCAN: {
        if ("layout/check_activity_dongji_scan_0".equals(tag)) {
          return new CheckActivityDongjiScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_dongji_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYGOODSLIST: {
        if ("layout/check_activity_goods_list_0".equals(tag)) {
          return new CheckActivityGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_goods_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYGOODSLOCATIONLIST: {
        if ("layout/check_activity_goods_location_list_0".equals(tag)) {
          return new CheckActivityGoodsLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_goods_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYLACKDETAILLIST: {
        if ("layout/check_activity_lack_detail_list_0".equals(tag)) {
          return new CheckActivityLackDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_lack_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYQRCODESCAN: {
        if ("layout/check_activity_qrcode_scan_0".equals(tag)) {
          return new CheckActivityQrcodeScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_qrcode_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYSEARCHGOODS: {
        if ("layout/check_activity_search_goods_0".equals(tag)) {
          return new CheckActivitySearchGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_search_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKACTIVITYTRUCKLOADING: {
        if ("layout/check_activity_truck_loading_0".equals(tag)) {
          return new CheckActivityTruckLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_activity_truck_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKFRAGMENTTRUCKPACKAGE: {
        if ("layout/check_fragment_truck_package_0".equals(tag)) {
          return new CheckFragmentTruckPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_fragment_truck_package is invalid. Received: " + tag);
      }
      // deliver_activity_base_tab_layout is id 61; (61 - 1) / 50 = 1 routes it here.
      case  LAYOUT_DELIVERACTIVITYBASETABLAYOUT: {
        if ("layout/deliver_activity_base_tab_layout_0".equals(tag)) {
          return new DeliverActivityBaseTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_base_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYCOUPONSUSE: {
        if ("layout/deliver_activity_coupons_use_0".equals(tag)) {
          return new DeliverActivityCouponsUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_coupons_use is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYCOUPONSUSELIST: {
        if ("layout/deliver_activity_coupons_use_list_0".equals(tag)) {
          return new DeliverActivityCouponsUseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_coupons_use_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYEXTERNALADJUST: {
        if ("layout/deliver_activity_external_adjust_0".equals(tag)) {
          return new DeliverActivityExternalAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_external_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYEXTERNALADJUSTALREADY: {
        if ("layout/deliver_activity_external_adjust_already_0".equals(tag)) {
          return new DeliverActivityExternalAdjustAlreadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_external_adjust_already is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYEXTERNALLIST: {
        if ("layout/deliver_activity_external_list_0".equals(tag)) {
          return new DeliverActivityExternalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_external_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYEXTERNALWAYBILLDETAIL: {
        if ("layout/deliver_activity_external_waybill_detail_0".equals(tag)) {
          return new DeliverActivityExternalWaybillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_external_waybill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYEXTERNALWAYBILLUPLOADIMG: {
        if ("layout/deliver_activity_external_waybill_upload_img_0".equals(tag)) {
          return new DeliverActivityExternalWaybillUploadImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_external_waybill_upload_img is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYGOODSADJUST: {
        if ("layout/deliver_activity_goods_adjust_0".equals(tag)) {
          return new DeliverActivityGoodsAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_goods_adjust is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYGOODSDISCOUNT: {
        if ("layout/deliver_activity_goods_discount_0".equals(tag)) {
          return new DeliverActivityGoodsDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_goods_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYGOODSDISCOUNTDETAIL: {
        if ("layout/deliver_activity_goods_discount_detail_0".equals(tag)) {
          return new DeliverActivityGoodsDiscountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_goods_discount_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYGOODSDISCOUNTLIST: {
        if ("layout/deliver_activity_goods_discount_list_0".equals(tag)) {
          return new DeliverActivityGoodsDiscountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_goods_discount_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYMERCHANTMAP: {
        if ("layout/deliver_activity_merchant_map_0".equals(tag)) {
          return new DeliverActivityMerchantMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_merchant_map is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYPRINTLAYOUT: {
        if ("layout/deliver_activity_print_layout_0".equals(tag)) {
          return new DeliverActivityPrintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_print_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYSUPPLIERCHECK: {
        if ("layout/deliver_activity_supplier_check_0".equals(tag)) {
          return new DeliverActivitySupplierCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_supplier_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYTASKLIST: {
        if ("layout/deliver_activity_task_list_0".equals(tag)) {
          return new DeliverActivityTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYTRANSFERROWGOODS: {
        if ("layout/deliver_activity_transfer_row_goods_0".equals(tag)) {
          return new DeliverActivityTransferRowGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_transfer_row_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYUPLOADIMGS: {
        if ("layout/deliver_activity_upload_imgs_0".equals(tag)) {
          return new DeliverActivityUploadImgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_upload_imgs is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERACTIVITYWAYBILLDETAIL: {
        if ("layout/deliver_activity_waybill_detail_0".equals(tag)) {
          return new DeliverActivityWaybillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_activity_waybill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERFRAGMENTSMARTTASKLIST: {
        if ("layout/deliver_fragment_smart_task_list_0".equals(tag)) {
          return new DeliverFragmentSmartTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_fragment_smart_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERFRAGMENTWAYBILLDELIVERING: {
        if ("layout/deliver_fragment_waybill_delivering_0".equals(tag)) {
          return new DeliverFragmentWaybillDeliveringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_fragment_waybill_delivering is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERFRAGMENTWAYBILLDONE: {
        if ("layout/deliver_fragment_waybill_done_0".equals(tag)) {
          return new DeliverFragmentWaybillDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_fragment_waybill_done is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERINCLUDETABLAYOUTVIEWPAGER: {
        if ("layout/deliver_include_tablayout_viewpager_0".equals(tag)) {
          // The binding class for this layout takes an array of root views, so the single view is
          // wrapped in a one-element array. A caller holding several root views reaches the same
          // class through the View[] overload of getDataBinder instead.
          return new DeliverIncludeTablayoutViewpagerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for deliver_include_tablayout_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERINCLUDEVPRLRVLAYOUT: {
        if ("layout/deliver_include_vprl_rv_layout_0".equals(tag)) {
          // The view is wrapped in a one-element array, as for id 83; the tag is checked against
          // the same single view.
          return new DeliverIncludeVprlRvLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for deliver_include_vprl_rv_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERITEMUPLOADIMGS: {
        if ("layout/deliver_item_upload_imgs_0".equals(tag)) {
          return new DeliverItemUploadImgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deliver_item_upload_imgs is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYACTIVITYMERCHANTDETAILS: {
        if ("layout/delivery_activity_merchant_details_0".equals(tag)) {
          return new DeliveryActivityMerchantDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_activity_merchant_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYACTIVITYMERCHANTRFSCAN: {
        if ("layout/delivery_activity_merchant_rf_scan_0".equals(tag)) {
          return new DeliveryActivityMerchantRfScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_activity_merchant_rf_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYACTIVITYMERCHANTSCAN: {
        if ("layout/delivery_activity_merchant_scan_0".equals(tag)) {
          return new DeliveryActivityMerchantScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_activity_merchant_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTACTIVITYSENDCHECK: {
        if ("layout/direct_activity_send_check_0".equals(tag)) {
          return new DirectActivitySendCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_activity_send_check is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTFRAGMENTCHECKBYMERCHANT: {
        if ("layout/direct_fragment_check_by_merchant_0".equals(tag)) {
          return new DirectFragmentCheckByMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_fragment_check_by_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_DIRECTLAYOUTCHECKHEADER: {
        if ("layout/direct_layout_check_header_0".equals(tag)) {
          return new DirectLayoutCheckHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for direct_layout_check_header is invalid. Received: " + tag);
      }
      // fdc_activity_check, id 92: (92 - 1) / 50 = 1 sends it to this method, and only the plain
      // "layout/fdc_activity_check_0" tag is accepted.
      case  LAYOUT_FDCACTIVITYCHECK: {
        if ("layout/fdc_activity_check_0".equals(tag)) {
          return new FdcActivityCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fdc_activity_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPENDTASKLIST: {
        if ("layout/fragment_append_task_list_0".equals(tag)) {
          return new FragmentAppendTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_append_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPENDTOTALTASKLIST: {
        if ("layout/fragment_append_total_task_list_0".equals(tag)) {
          return new FragmentAppendTotalTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_append_total_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKROADAREALIST: {
        if ("layout/fragment_check_road_area_list_0".equals(tag)) {
          return new FragmentCheckRoadAreaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_road_area_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKROADAREAPICKLIST: {
        if ("layout/fragment_check_road_area_pick_list_0".equals(tag)) {
          return new FragmentCheckRoadAreaPickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_road_area_pick_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSITE: {
        if ("layout/fragment_check_site_0".equals(tag)) {
          return new FragmentCheckSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_site is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSITEPICKLIST: {
        if ("layout/fragment_check_site_pick_list_0".equals(tag)) {
          return new FragmentCheckSitePickListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_site_pick_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONCROSS: {
        if ("layout/fragment_check_station_cross_0".equals(tag)) {
          return new FragmentCheckStationCrossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_cross is invalid. Received: " + tag);
      }
      // This case handles id 100, the last of this block; (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTCHECKSTATIONCROSSNOTARRIVED: {
        if ("layout/fragment_check_station_cross_not_arrived_0".equals(tag)) {
          return new FragmentCheckStationCrossNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_cross_not_arrived is invalid. Received: " + tag);
      }
    }
    // This is the fall-through for ids outside 51 to 100, which getDataBinder's block arithmetic
    // keeps from reaching this method.
    return null;
  }

  /**
   * Resolves internal ids 101 to 150, the third block, with the same tag check, then
   * construct-or-throw pattern.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The first case is 101 and the last is 150. Any id outside that range returns null at the end
    // of the method.
    switch(internalId) {
      case  LAYOUT_FRAGMENTCHECKSTATIONMEAT: {
        if ("layout/fragment_check_station_meat_0".equals(tag)) {
          return new FragmentCheckStationMeatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_meat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONMEATNOTARRIVED: {
        if ("layout/fragment_check_station_meat_not_arrived_0".equals(tag)) {
          return new FragmentCheckStationMeatNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_meat_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONNOSTORE: {
        if ("layout/fragment_check_station_no_store_0".equals(tag)) {
          return new FragmentCheckStationNoStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_no_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONNOSTORENOTARRIVED: {
        if ("layout/fragment_check_station_no_store_not_arrived_0".equals(tag)) {
          return new FragmentCheckStationNoStoreNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_no_store_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONSITEPICK: {
        if ("layout/fragment_check_station_site_pick_0".equals(tag)) {
          return new FragmentCheckStationSitePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_site_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONSTANDARD: {
        if ("layout/fragment_check_station_standard_0".equals(tag)) {
          return new FragmentCheckStationStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONSTANDARDNOTARRIVED: {
        if ("layout/fragment_check_station_standard_not_arrived_0".equals(tag)) {
          return new FragmentCheckStationStandardNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_standard_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONVEGETABLES: {
        if ("layout/fragment_check_station_vegetables_0".equals(tag)) {
          return new FragmentCheckStationVegetablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_vegetables is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKSTATIONVEGETABLESNOTARRIVED: {
        if ("layout/fragment_check_station_vegetables_not_arrived_0".equals(tag)) {
          return new FragmentCheckStationVegetablesNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_station_vegetables_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERMERCHANT: {
        if ("layout/fragment_customer_merchant_0".equals(tag)) {
          return new FragmentCustomerMerchantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_merchant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERROADARGA: {
        if ("layout/fragment_customer_road_arga_0".equals(tag)) {
          return new FragmentCustomerRoadArgaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_road_arga is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERPOPING: {
        if ("layout/fragment_deliver_pop_ing_0".equals(tag)) {
          return new FragmentDeliverPopIngBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deliver_pop_ing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTALREADYCHECK: {
        if ("layout/fragment_direct_already_check_0".equals(tag)) {
          return new FragmentDirectAlreadyCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_already_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTCHECKSORT: {
        if ("layout/fragment_direct_check_sort_0".equals(tag)) {
          return new FragmentDirectCheckSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_check_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTDIFFERENCE: {
        if ("layout/fragment_direct_difference_0".equals(tag)) {
          return new FragmentDirectDifferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_difference is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTNOTCHECK: {
        if ("layout/fragment_direct_not_check_0".equals(tag)) {
          return new FragmentDirectNotCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_not_check is invalid. Received: " + tag);
      }
      // Worked example: fragment_main is internal id 117, and (117 - 1) / 50 = 2 lands here. A
      // view tagged "layout/fragment_main_0" returns FragmentMainBindingImpl.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESCUE: {
        if ("layout/fragment_rescue_0".equals(tag)) {
          return new FragmentRescueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rescue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESCUEDETAILS: {
        if ("layout/fragment_rescue_details_0".equals(tag)) {
          return new FragmentRescueDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rescue_details is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTFUNCTIONS: {
        if ("layout/home_fragment_functions_0".equals(tag)) {
          return new HomeFragmentFunctionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_functions is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTTASK: {
        if ("layout/home_fragment_task_0".equals(tag)) {
          return new HomeFragmentTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_task is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETABLAYOUTVIEWPAGER: {
        if ("layout/include_tablayout_viewpager_0".equals(tag)) {
          // The single view is wrapped in an array because IncludeTablayoutViewpagerBindingImpl is
          // constructed from an array of views. The View[] overload builds the same class from the
          // caller's array.
          return new IncludeTablayoutViewpagerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_tablayout_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVPRLRVLAYOUT: {
        if ("layout/include_vprl_rv_layout_0".equals(tag)) {
          // This is the fourth of the array-built bindings. Its tag check uses the one view passed
          // in, which becomes the array's only element.
          return new IncludeVprlRvLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_vprl_rv_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLCHECKSORTING: {
        if ("layout/item_all_check_sorting_0".equals(tag)) {
          return new ItemAllCheckSortingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_check_sorting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKCENTER: {
        if ("layout/item_check_center_0".equals(tag)) {
          return new ItemCheckCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKCUSTOMERPROGRESS: {
        if ("layout/item_check_customer_progress_0".equals(tag)) {
          return new ItemCheckCustomerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_customer_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKMEATNOTARRIVED: {
        if ("layout/item_check_meat_not_arrived_0".equals(tag)) {
          return new ItemCheckMeatNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_meat_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKMEATPACK: {
        if ("layout/item_check_meat_pack_0".equals(tag)) {
          return new ItemCheckMeatPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_meat_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKMEATSTANDARD: {
        if ("layout/item_check_meat_standard_0".equals(tag)) {
          return new ItemCheckMeatStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_meat_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKSITEPICK: {
        if ("layout/item_check_site_pick_0".equals(tag)) {
          return new ItemCheckSitePickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_site_pick is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKSTANDARD: {
        if ("layout/item_check_standard_0".equals(tag)) {
          return new ItemCheckStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKSTANDARDNOTARRIVED: {
        if ("layout/item_check_standard_not_arrived_0".equals(tag)) {
          return new ItemCheckStandardNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_standard_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKVEGETABLES: {
        if ("layout/item_check_vegetables_0".equals(tag)) {
          return new ItemCheckVegetablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_vegetables is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKVEGETABLESNOTARRIVED: {
        if ("layout/item_check_vegetables_not_arrived_0".equals(tag)) {
          return new ItemCheckVegetablesNotArrivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_vegetables_not_arrived is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTAINERVEGETABLESDETAILS: {
        if ("layout/item_container_vegetables_details_0".equals(tag)) {
          return new ItemContainerVegetablesDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_container_vegetables_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTAINERVEGETABLESINSTORE: {
        if ("layout/item_container_vegetables_in_store_0".equals(tag)) {
          return new ItemContainerVegetablesInStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_container_vegetables_in_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELIVERPOPDETAIL: {
        if ("layout/item_deliver_pop_detail_0".equals(tag)) {
          return new ItemDeliverPopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deliver_pop_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELIVERPOPPRINT: {
        if ("layout/item_deliver_pop_print_0".equals(tag)) {
          return new ItemDeliverPopPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deliver_pop_print is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELIVERPOPTASK: {
        if ("layout/item_deliver_pop_task_0".equals(tag)) {
          return new ItemDeliverPopTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_deliver_pop_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHANDLERESULT: {
        if ("layout/item_handle_result_0".equals(tag)) {
          return new ItemHandleResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_handle_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKSITECHILD: {
        if ("layout/item_pick_site_child_0".equals(tag)) {
          return new ItemPickSiteChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_site_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKSITEPARENT: {
        if ("layout/item_pick_site_parent_0".equals(tag)) {
          return new ItemPickSiteParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_site_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESCUE: {
        if ("layout/item_rescue_0".equals(tag)) {
          return new ItemRescueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rescue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESCUEDETAILS: {
        if ("layout/item_rescue_details_0".equals(tag)) {
          return new ItemRescueDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rescue_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESCUEDRIVERINFO: {
        if ("layout/item_rescue_driver_info_0".equals(tag)) {
          return new ItemRescueDriverInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rescue_driver_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROADAREAPICKGROUP: {
        if ("layout/item_road_area_pick_group_0".equals(tag)) {
          return new ItemRoadAreaPickGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_road_area_pick_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEACTIVITYALLCUSTOMER: {
        if ("layout/line_activity_all_customer_0".equals(tag)) {
          return new LineActivityAllCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_all_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEACTIVITYALLLINE: {
        if ("layout/line_activity_all_line_0".equals(tag)) {
          return new LineActivityAllLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_all_line is invalid. Received: " + tag);
      }
      // This case handles id 150, the last of the third block, since (150 - 1) / 50 = 2.
      case  LAYOUT_LINEACTIVITYCHANGEDRIVER: {
        if ("layout/line_activity_change_driver_0".equals(tag)) {
          return new LineActivityChangeDriverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_change_driver is invalid. Received: " + tag);
      }
    }
    // This is the fall-through for ids outside 101 to 150.
    return null;
  }

  /**
   * Resolves internal ids 151 to 168, the last and only partly filled block. An id from 169 to 200
   * would also be sent here by getDataBinder, but it would reach return null unless a case for it
   * exists.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases start at 151, and the last one, 168, is the highest value stored in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    switch(internalId) {
      case  LAYOUT_LINEACTIVITYCHANGELINE: {
        if ("layout/line_activity_change_line_0".equals(tag)) {
          return new LineActivityChangeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_change_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEACTIVITYCHANGESITE: {
        if ("layout/line_activity_change_site_0".equals(tag)) {
          return new LineActivityChangeSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_change_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEACTIVITYOPERATEMAP: {
        if ("layout/line_activity_operate_map_0".equals(tag)) {
          return new LineActivityOperateMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_operate_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEACTIVITYSEARCHCUSTOMER: {
        if ("layout/line_activity_search_customer_0".equals(tag)) {
          return new LineActivitySearchCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity_search_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEITEMCUSTOMER: {
        if ("layout/line_item_customer_0".equals(tag)) {
          return new LineItemCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_item_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEITEMLINE: {
        if ("layout/line_item_line_0".equals(tag)) {
          return new LineItemLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_item_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LINELAYOUTMAPHANDLER: {
        if ("layout/line_layout_map_handler_0".equals(tag)) {
          return new LineLayoutMapHandlerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for line_layout_map_handler is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBRANCHNODEENTITY: {
        if ("layout/list_item_branch_node_entity_0".equals(tag)) {
          return new ListItemBranchNodeEntityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_branch_node_entity is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEACTIVITYMESSAGELIST: {
        if ("layout/message_activity_message_list_0".equals(tag)) {
          return new MessageActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKUPACTIVITYDETAILS: {
        if ("layout/pickup_activity_details_0".equals(tag)) {
          return new PickupActivityDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pickup_activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKUPACTIVITYTAKEANOTHERDAY: {
        if ("layout/pickup_activity_take_another_day_0".equals(tag)) {
          return new PickupActivityTakeAnotherDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pickup_activity_take_another_day is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKUPACTIVITYTAKESTOP: {
        if ("layout/pickup_activity_take_stop_0".equals(tag)) {
          return new PickupActivityTakeStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pickup_activity_take_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINGACTIVITYTASKDETAIL: {
        if ("layout/signing_activity_task_detail_0".equals(tag)) {
          return new SigningActivityTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signing_activity_task_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINGACTIVITYTASKLIST: {
        if ("layout/signing_activity_task_list_0".equals(tag)) {
          return new SigningActivityTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signing_activity_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPACTIVITYSIGNUPLIST: {
        if ("layout/signup_activity_signup_list_0".equals(tag)) {
          return new SignupActivitySignupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_activity_signup_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNUPITEMDAILY: {
        if ("layout/signup_item_daily_0".equals(tag)) {
          return new SignupItemDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_item_daily is invalid. Received: " + tag);
      }
      // This case is reached for R.layout.toolbar by way of internal id 167.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          // Trace: getDataBinder(component, view, R.layout.toolbar) looks up 167 and computes (167
          // - 1) / 50 = 3, which leads to this method and this case. If the view's tag is
          // "layout/toolbar_0", this constructor's result is returned to the caller.
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSHIPMENTACTIVITYTASKOUT: {
        if ("layout/transhipment_activity_task_out_0".equals(tag)) {
          // This case handles id 168, the highest internal id and the last layout registered in
          // the static block.
          return new TranshipmentActivityTaskOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for transhipment_activity_task_out is invalid. Received: " + tag);
      }
    }
    // This is the fall-through for any id this block has no case for, including 169 to 200.
    return null;
  }

  /**
   * Returns the binding for one root view inflated from layoutId, or null when layoutId is not
   * registered here. The order of steps matters: the lookup comes first, so an unknown layout
   * returns null even when the view has no tag. For a registered layout, a missing tag throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException inside the chosen
   * internalGetViewDataBinding method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This converts the resource id into the dense internal id. A key that is not held yields 0,
    // because SparseIntArray.get returns 0 for an absent key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 168, so this test separates registered layouts from all
    // others.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. It is then handed
      // unchanged to the chosen method for the exact string comparison.
      final Object tag = view.getTag();
      // A registered layout with an untagged view is treated as an error here, not as an unknown
      // layout, so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block: ids 1-50 give 0, 51-100 give 1, 101-150 give 2, and
      // 151-200 give 3. The subtraction of 1 keeps each multiple of 50 in the lower block; for
      // example 50 gives 49 / 50 = 0, not 1.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 holds ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 holds ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Block 3 holds ids 151 to 168. An id of 201 or higher would compute 4, match no case
        // here, and end at the return null below.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids and for any block number without a case, so the result
    // is null instead of an exception.
    return null;
  }

  /**
   * Returns the binding for a layout inflated into several root views. Only the four layouts with
   * ids 83, 84, 122 and 123 are handled here. Every other registered layout id, such as toolbar's
   * 167, matches no case and returns null, even though the single-view overload would bind it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-to-internal-id lookup as the single-view overload, where 0 means
    // not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of any further views in the array are never
      // read by this method.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a registered layout whose first view has no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is on the internal id directly, without block division, because only four ids
      // have cases.
      switch(localizedLayoutId) {
        case LAYOUT_DELIVERINCLUDETABLAYOUTVIEWPAGER: {
          if ("layout/deliver_include_tablayout_viewpager_0".equals(tag)) {
            // The caller's whole array is passed to the constructor, not just views[0], so the
            // binding receives every root view.
            return new DeliverIncludeTablayoutViewpagerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for deliver_include_tablayout_viewpager is invalid. Received: " + tag);
        }
        case LAYOUT_DELIVERINCLUDEVPRLRVLAYOUT: {
          if ("layout/deliver_include_vprl_rv_layout_0".equals(tag)) {
            // This case handles internal id 84 and follows the same tag check, passing the full
            // array to the constructor.
            return new DeliverIncludeVprlRvLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for deliver_include_vprl_rv_layout is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDETABLAYOUTVIEWPAGER: {
          if ("layout/include_tablayout_viewpager_0".equals(tag)) {
            // This case handles internal id 122, matching the tag on views[0] and passing all
            // views on.
            return new IncludeTablayoutViewpagerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_tablayout_viewpager is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEVPRLRVLAYOUT: {
          if ("layout/include_vprl_rv_layout_0".equals(tag)) {
            // This case handles internal id 123, the last of the four array-built bindings.
            return new IncludeVprlRvLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_vprl_rv_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered layouts and for registered layouts that are not one of the four
    // array-built ones.
    return null;
  }

  /**
   * Runs the tag check in reverse: it turns a tag string into an R.layout id, the same key space
   * that INTERNAL_LAYOUT_ID_LOOKUP uses, not an internal id. Unknown tags return 0. Example:
   * "layout-v21/activity_rescue_0" returns R.layout.activity_rescue, while
   * "layout/activity_rescue_0" is not in the table and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers that class's static initializer, so its 168
    // entries are built on the first call here and not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException. Absent tags therefore come back as 0, the same value used for a
    // null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Ids 0 to 26 give the strings registered in
   * InnerBrLookup; any other id gives null, because SparseArray.get returns null for an absent key
   * and the value is returned without a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, so the 27 names exist only
    // once this method has been used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules and libraries, in insertion order. Each call builds a new
   * list and a new instance of every mapper, so a caller that calls it repeatedly receives
   * distinct objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of add calls below, so the list never grows while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The first mapper added belongs to the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The remaining entries are mappers from other packages under com.velsatro.driver, added in
    // the order their calls appear here.
    result.add(new com.velsatro.driver.guide.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.lib.ui.common.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.plugin.location.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.plugin.mine.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.plugin.order.DataBinderMapperImpl());
    result.add(new com.velsatro.driver.plugin.webview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-name table in its own nested class, which is initialised on first access to
   * sKeys. The 27 strings are therefore built only when convertBrIdToString first runs. Java
   * guarantees that this class initialisation runs once, even when several threads reach it at the
   * same time.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 27 matches the keys 0 to 26 put below. The keys are dense and ascending, so
     * each id from 0 to 26 resolves to exactly one name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is the "_all" entry, so convertBrIdToString(0) returns "_all" and not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "company");
      sKeys.put(2, "container");
      sKeys.put(3, "data");
      sKeys.put(4, "detail");
      sKeys.put(5, "details");
      sKeys.put(6, "editable");
      sKeys.put(7, "event");
      sKeys.put(8, "flag");
      sKeys.put(9, "handler");
      sKeys.put(10, "host");
      sKeys.put(11, "isChecked");
      sKeys.put(12, "isEditable");
      // Worked example: convertBrIdToString(13) returns "item", and convertBrIdToString(27)
      // returns null because 26 is the highest key.
      sKeys.put(13, "item");
      sKeys.put(14, "listener");
      sKeys.put(15, "loading");
      sKeys.put(16, "notArrivedParam");
      sKeys.put(17, "nparam");
      sKeys.put(18, "order");
      sKeys.put(19, "param");
      sKeys.put(20, "pickUpNo");
      sKeys.put(21, "position");
      sKeys.put(22, "reqParam");
      sKeys.put(23, "routeData");
      sKeys.put(24, "total");
      sKeys.put(25, "type");
      // This is the last key. Ids above 26, and all negative ids, are absent from the table.
      sKeys.put(26, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table in its own nested class. Java initialises it on the first read
   * of sKeys, which happens in getLayoutId, and runs that initialisation once even under
   * concurrent first calls.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 168 becomes a table of 256 slots with a resize threshold of 256 *
     * 0.75 = 192. The 168 entries below therefore fit without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Each tag string here must equal, character for character, the literal in the matching
      // switch case. Otherwise getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_announcement_details_0", com.velsatro.driver.R.layout.activity_announcement_details);
      sKeys.put("layout/activity_announcement_list2_0", com.velsatro.driver.R.layout.activity_announcement_list2);
      sKeys.put("layout/activity_append_goods_detail_0", com.velsatro.driver.R.layout.activity_append_goods_detail);
      sKeys.put("layout/activity_check_center_0", com.velsatro.driver.R.layout.activity_check_center);
      // The key carries the layout-v21 prefix, exactly as the case for id 5 expects. The plain
      // "layout/activity_check_cross_0" string is not a key, so getLayoutId returns 0 for it.
      sKeys.put("layout-v21/activity_check_cross_0", com.velsatro.driver.R.layout.activity_check_cross);
      sKeys.put("layout/activity_check_customer_goods_0", com.velsatro.driver.R.layout.activity_check_customer_goods);
      sKeys.put("layout/activity_check_customer_progress_0", com.velsatro.driver.R.layout.activity_check_customer_progress);
      sKeys.put("layout-v21/activity_check_no_store_0", com.velsatro.driver.R.layout.activity_check_no_store);
      sKeys.put("layout/activity_check_own_obtain_0", com.velsatro.driver.R.layout.activity_check_own_obtain);
      sKeys.put("layout/activity_check_own_take_0", com.velsatro.driver.R.layout.activity_check_own_take);
      sKeys.put("layout/activity_check_road_area_list_0", com.velsatro.driver.R.layout.activity_check_road_area_list);
      sKeys.put("layout/activity_check_road_area_pick_list_0", com.velsatro.driver.R.layout.activity_check_road_area_pick_list);
      sKeys.put("layout/activity_check_station_goods_allocation_list_0", com.velsatro.driver.R.layout.activity_check_station_goods_allocation_list);
      sKeys.put("layout-v21/activity_check_station_meat_0", com.velsatro.driver.R.layout.activity_check_station_meat);
      sKeys.put("layout-v21/activity_check_station_site_pick_0", com.velsatro.driver.R.layout.activity_check_station_site_pick);
      sKeys.put("layout-v21/activity_check_station_standard_0", com.velsatro.driver.R.layout.activity_check_station_standard);
      sKeys.put("layout-v21/activity_check_station_vegetables_0", com.velsatro.driver.R.layout.activity_check_station_vegetables);
      sKeys.put("layout/activity_customer_complaint_handler_0", com.velsatro.driver.R.layout.activity_customer_complaint_handler);
      sKeys.put("layout/activity_deliver_note_0", com.velsatro.driver.R.layout.activity_deliver_note);
      sKeys.put("layout/activity_deliver_pop_task_detail_0", com.velsatro.driver.R.layout.activity_deliver_pop_task_detail);
      sKeys.put("layout/activity_different_report_detail_0", com.velsatro.driver.R.layout.activity_different_report_detail);
      sKeys.put("layout/activity_direct_checkgoods_line_0", com.velsatro.driver.R.layout.activity_direct_checkgoods_line);
      sKeys.put("layout/activity_direct_checkgoods_progress_0", com.velsatro.driver.R.layout.activity_direct_checkgoods_progress);
      sKeys.put("layout/activity_help_tools_0", com.velsatro.driver.R.layout.activity_help_tools);
      sKeys.put("layout/activity_lack_info_0", com.velsatro.driver.R.layout.activity_lack_info);
      sKeys.put("layout/activity_login_0", com.velsatro.driver.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.velsatro.driver.R.layout.activity_main);
      sKeys.put("layout/activity_not_shipped_0", com.velsatro.driver.R.layout.activity_not_shipped);
      sKeys.put("layout/activity_order_detail_0", com.velsatro.driver.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pack_query_v3_0", com.velsatro.driver.R.layout.activity_pack_query_v3);
      sKeys.put("layout/activity_pick_up_detail_ex_0", com.velsatro.driver.R.layout.activity_pick_up_detail_ex);
      sKeys.put("layout/activity_pick_up_material_adjust_0", com.velsatro.driver.R.layout.activity_pick_up_material_adjust);
      sKeys.put("layout/activity_protocol_0", com.velsatro.driver.R.layout.activity_protocol);
      sKeys.put("layout/activity_receive_money2_0", com.velsatro.driver.R.layout.activity_receive_money2);
      sKeys.put("layout/activity_register_0", com.velsatro.driver.R.layout.activity_register);
      // The three rescue tags, here and on the next two entries, use the layout-v21 prefix,
      // matching the tag checks for ids 36 to 38.
      sKeys.put("layout-v21/activity_rescue_0", com.velsatro.driver.R.layout.activity_rescue);
      sKeys.put("layout-v21/activity_rescue_details_0", com.velsatro.driver.R.layout.activity_rescue_details);
      sKeys.put("layout-v21/activity_search_rescue_driver_0", com.velsatro.driver.R.layout.activity_search_rescue_driver);
      sKeys.put("layout/activity_secret_mainager_0", com.velsatro.driver.R.layout.activity_secret_mainager);
      sKeys.put("layout/activity_secret_permission_manager_0", com.velsatro.driver.R.layout.activity_secret_permission_manager);
      sKeys.put("layout/activity_site_check_0", com.velsatro.driver.R.layout.activity_site_check);
      sKeys.put("layout/activity_test_scan_device_0", com.velsatro.driver.R.layout.activity_test_scan_device);
      sKeys.put("layout/activity_unsort_out_0", com.velsatro.driver.R.layout.activity_unsort_out);
      sKeys.put("layout/activity_welcom_0", com.velsatro.driver.R.layout.activity_welcom);
      sKeys.put("layout/activity_work_order_list_0", com.velsatro.driver.R.layout.activity_work_order_list);
      sKeys.put("layout/append_detail_list_item_0", com.velsatro.driver.R.layout.append_detail_list_item);
      sKeys.put("layout/append_goods_task_list_item_0", com.velsatro.driver.R.layout.append_goods_task_list_item);
      sKeys.put("layout/check_activity_big_package_detail_0", com.velsatro.driver.R.layout.check_activity_big_package_detail);
      sKeys.put("layout/check_activity_default_scan_0", com.velsatro.driver.R.layout.check_activity_default_scan);
      sKeys.put("layout/check_activity_difference_delivery_0", com.velsatro.driver.R.layout.check_activity_difference_delivery);
      sKeys.put("layout/check_activity_difference_detail_report_0", com.velsatro.driver.R.layout.check_activity_difference_detail_report);
      sKeys.put("layout/check_activity_difference_list_0", com.velsatro.driver.R.layout.check_activity_difference_list);
      sKeys.put("layout/check_activity_dongji_scan_0", com.velsatro.driver.R.layout.check_activity_dongji_scan);
      sKeys.put("layout/check_activity_goods_list_0", com.velsatro.driver.R.layout.check_activity_goods_list);
      sKeys.put("layout/check_activity_goods_location_list_0", com.velsatro.driver.R.layout.check_activity_goods_location_list);
      sKeys.put("layout/check_activity_lack_detail_list_0", com.velsatro.driver.R.layout.check_activity_lack_detail_list);
      sKeys.put("layout/check_activity_qrcode_scan_0", com.velsatro.driver.R.layout.check_activity_qrcode_scan);
      sKeys.put("layout/check_activity_search_goods_0", com.velsatro.driver.R.layout.check_activity_search_goods);
      sKeys.put("layout/check_activity_truck_loading_0", com.velsatro.driver.R.layout.check_activity_truck_loading);
      sKeys.put("layout/check_fragment_truck_package_0", com.velsatro.driver.R.layout.check_fragment_truck_package);
      sKeys.put("layout/deliver_activity_base_tab_layout_0", com.velsatro.driver.R.layout.deliver_activity_base_tab_layout);
      sKeys.put("layout/deliver_activity_coupons_use_0", com.velsatro.driver.R.layout.deliver_activity_coupons_use);
      sKeys.put("layout/deliver_activity_coupons_use_list_0", com.velsatro.driver.R.layout.deliver_activity_coupons_use_list);
      sKeys.put("layout/deliver_activity_external_adjust_0", com.velsatro.driver.R.layout.deliver_activity_external_adjust);
      sKeys.put("layout/deliver_activity_external_adjust_already_0", com.velsatro.driver.R.layout.deliver_activity_external_adjust_already);
      sKeys.put("layout/deliver_activity_external_list_0", com.velsatro.driver.R.layout.deliver_activity_external_list);
      sKeys.put("layout/deliver_activity_external_waybill_detail_0", com.velsatro.driver.R.layout.deliver_activity_external_waybill_detail);
      sKeys.put("layout/deliver_activity_external_waybill_upload_img_0", com.velsatro.driver.R.layout.deliver_activity_external_waybill_upload_img);
      sKeys.put("layout/deliver_activity_goods_adjust_0", com.velsatro.driver.R.layout.deliver_activity_goods_adjust);
      sKeys.put("layout/deliver_activity_goods_discount_0", com.velsatro.driver.R.layout.deliver_activity_goods_discount);
      sKeys.put("layout/deliver_activity_goods_discount_detail_0", com.velsatro.driver.R.layout.deliver_activity_goods_discount_detail);
      sKeys.put("layout/deliver_activity_goods_discount_list_0", com.velsatro.driver.R.layout.deliver_activity_goods_discount_list);
      sKeys.put("layout/deliver_activity_merchant_map_0", com.velsatro.driver.R.layout.deliver_activity_merchant_map);
      sKeys.put("layout/deliver_activity_print_layout_0", com.velsatro.driver.R.layout.deliver_activity_print_layout);
      sKeys.put("layout/deliver_activity_supplier_check_0", com.velsatro.driver.R.layout.deliver_activity_supplier_check);
      sKeys.put("layout/deliver_activity_task_list_0", com.velsatro.driver.R.layout.deliver_activity_task_list);
      sKeys.put("layout/deliver_activity_transfer_row_goods_0", com.velsatro.driver.R.layout.deliver_activity_transfer_row_goods);
      sKeys.put("layout/deliver_activity_upload_imgs_0", com.velsatro.driver.R.layout.deliver_activity_upload_imgs);
      sKeys.put("layout/deliver_activity_waybill_detail_0", com.velsatro.driver.R.layout.deliver_activity_waybill_detail);
      sKeys.put("layout/deliver_fragment_smart_task_list_0", com.velsatro.driver.R.layout.deliver_fragment_smart_task_list);
      sKeys.put("layout/deliver_fragment_waybill_delivering_0", com.velsatro.driver.R.layout.deliver_fragment_waybill_delivering);
      sKeys.put("layout/deliver_fragment_waybill_done_0", com.velsatro.driver.R.layout.deliver_fragment_waybill_done);
      // This entry maps the tag for internal id 83 back to
      // R.layout.deliver_include_tablayout_viewpager, the layout both getDataBinder overloads can
      // bind.
      sKeys.put("layout/deliver_include_tablayout_viewpager_0", com.velsatro.driver.R.layout.deliver_include_tablayout_viewpager);
      sKeys.put("layout/deliver_include_vprl_rv_layout_0", com.velsatro.driver.R.layout.deliver_include_vprl_rv_layout);
      sKeys.put("layout/deliver_item_upload_imgs_0", com.velsatro.driver.R.layout.deliver_item_upload_imgs);
      sKeys.put("layout/delivery_activity_merchant_details_0", com.velsatro.driver.R.layout.delivery_activity_merchant_details);
      sKeys.put("layout/delivery_activity_merchant_rf_scan_0", com.velsatro.driver.R.layout.delivery_activity_merchant_rf_scan);
      sKeys.put("layout/delivery_activity_merchant_scan_0", com.velsatro.driver.R.layout.delivery_activity_merchant_scan);
      sKeys.put("layout/direct_activity_send_check_0", com.velsatro.driver.R.layout.direct_activity_send_check);
      sKeys.put("layout/direct_fragment_check_by_merchant_0", com.velsatro.driver.R.layout.direct_fragment_check_by_merchant);
      sKeys.put("layout/direct_layout_check_header_0", com.velsatro.driver.R.layout.direct_layout_check_header);
      sKeys.put("layout/fdc_activity_check_0", com.velsatro.driver.R.layout.fdc_activity_check);
      sKeys.put("layout/fragment_append_task_list_0", com.velsatro.driver.R.layout.fragment_append_task_list);
      sKeys.put("layout/fragment_append_total_task_list_0", com.velsatro.driver.R.layout.fragment_append_total_task_list);
      sKeys.put("layout/fragment_check_road_area_list_0", com.velsatro.driver.R.layout.fragment_check_road_area_list);
      sKeys.put("layout/fragment_check_road_area_pick_list_0", com.velsatro.driver.R.layout.fragment_check_road_area_pick_list);
      sKeys.put("layout/fragment_check_site_0", com.velsatro.driver.R.layout.fragment_check_site);
      sKeys.put("layout/fragment_check_site_pick_list_0", com.velsatro.driver.R.layout.fragment_check_site_pick_list);
      sKeys.put("layout/fragment_check_station_cross_0", com.velsatro.driver.R.layout.fragment_check_station_cross);
      sKeys.put("layout/fragment_check_station_cross_not_arrived_0", com.velsatro.driver.R.layout.fragment_check_station_cross_not_arrived);
      sKeys.put("layout/fragment_check_station_meat_0", com.velsatro.driver.R.layout.fragment_check_station_meat);
      sKeys.put("layout/fragment_check_station_meat_not_arrived_0", com.velsatro.driver.R.layout.fragment_check_station_meat_not_arrived);
      sKeys.put("layout/fragment_check_station_no_store_0", com.velsatro.driver.R.layout.fragment_check_station_no_store);
      sKeys.put("layout/fragment_check_station_no_store_not_arrived_0", com.velsatro.driver.R.layout.fragment_check_station_no_store_not_arrived);
      sKeys.put("layout/fragment_check_station_site_pick_0", com.velsatro.driver.R.layout.fragment_check_station_site_pick);
      sKeys.put("layout/fragment_check_station_standard_0", com.velsatro.driver.R.layout.fragment_check_station_standard);
      sKeys.put("layout/fragment_check_station_standard_not_arrived_0", com.velsatro.driver.R.layout.fragment_check_station_standard_not_arrived);
      sKeys.put("layout/fragment_check_station_vegetables_0", com.velsatro.driver.R.layout.fragment_check_station_vegetables);
      sKeys.put("layout/fragment_check_station_vegetables_not_arrived_0", com.velsatro.driver.R.layout.fragment_check_station_vegetables_not_arrived);
      sKeys.put("layout/fragment_customer_merchant_0", com.velsatro.driver.R.layout.fragment_customer_merchant);
      sKeys.put("layout/fragment_customer_road_arga_0", com.velsatro.driver.R.layout.fragment_customer_road_arga);
      sKeys.put("layout/fragment_deliver_pop_ing_0", com.velsatro.driver.R.layout.fragment_deliver_pop_ing);
      sKeys.put("layout/fragment_direct_already_check_0", com.velsatro.driver.R.layout.fragment_direct_already_check);
      sKeys.put("layout/fragment_direct_check_sort_0", com.velsatro.driver.R.layout.fragment_direct_check_sort);
      sKeys.put("layout/fragment_direct_difference_0", com.velsatro.driver.R.layout.fragment_direct_difference);
      sKeys.put("layout/fragment_direct_not_check_0", com.velsatro.driver.R.layout.fragment_direct_not_check);
      sKeys.put("layout/fragment_main_0", com.velsatro.driver.R.layout.fragment_main);
      sKeys.put("layout/fragment_rescue_0", com.velsatro.driver.R.layout.fragment_rescue);
      sKeys.put("layout/fragment_rescue_details_0", com.velsatro.driver.R.layout.fragment_rescue_details);
      sKeys.put("layout/home_fragment_functions_0", com.velsatro.driver.R.layout.home_fragment_functions);
      sKeys.put("layout/home_fragment_task_0", com.velsatro.driver.R.layout.home_fragment_task);
      // This entry maps the tag for internal id 122 back to R.layout.include_tablayout_viewpager.
      sKeys.put("layout/include_tablayout_viewpager_0", com.velsatro.driver.R.layout.include_tablayout_viewpager);
      sKeys.put("layout/include_vprl_rv_layout_0", com.velsatro.driver.R.layout.include_vprl_rv_layout);
      sKeys.put("layout/item_all_check_sorting_0", com.velsatro.driver.R.layout.item_all_check_sorting);
      sKeys.put("layout/item_check_center_0", com.velsatro.driver.R.layout.item_check_center);
      sKeys.put("layout/item_check_customer_progress_0", com.velsatro.driver.R.layout.item_check_customer_progress);
      sKeys.put("layout/item_check_meat_not_arrived_0", com.velsatro.driver.R.layout.item_check_meat_not_arrived);
      sKeys.put("layout/item_check_meat_pack_0", com.velsatro.driver.R.layout.item_check_meat_pack);
      sKeys.put("layout/item_check_meat_standard_0", com.velsatro.driver.R.layout.item_check_meat_standard);
      sKeys.put("layout/item_check_site_pick_0", com.velsatro.driver.R.layout.item_check_site_pick);
      sKeys.put("layout/item_check_standard_0", com.velsatro.driver.R.layout.item_check_standard);
      sKeys.put("layout/item_check_standard_not_arrived_0", com.velsatro.driver.R.layout.item_check_standard_not_arrived);
      sKeys.put("layout/item_check_vegetables_0", com.velsatro.driver.R.layout.item_check_vegetables);
      sKeys.put("layout/item_check_vegetables_not_arrived_0", com.velsatro.driver.R.layout.item_check_vegetables_not_arrived);
      sKeys.put("layout/item_container_vegetables_details_0", com.velsatro.driver.R.layout.item_container_vegetables_details);
      sKeys.put("layout/item_container_vegetables_in_store_0", com.velsatro.driver.R.layout.item_container_vegetables_in_store);
      sKeys.put("layout/item_deliver_pop_detail_0", com.velsatro.driver.R.layout.item_deliver_pop_detail);
      sKeys.put("layout/item_deliver_pop_print_0", com.velsatro.driver.R.layout.item_deliver_pop_print);
      sKeys.put("layout/item_deliver_pop_task_0", com.velsatro.driver.R.layout.item_deliver_pop_task);
      sKeys.put("layout/item_handle_result_0", com.velsatro.driver.R.layout.item_handle_result);
      sKeys.put("layout/item_order_list_0", com.velsatro.driver.R.layout.item_order_list);
      sKeys.put("layout/item_pick_site_child_0", com.velsatro.driver.R.layout.item_pick_site_child);
      sKeys.put("layout/item_pick_site_parent_0", com.velsatro.driver.R.layout.item_pick_site_parent);
      sKeys.put("layout/item_rescue_0", com.velsatro.driver.R.layout.item_rescue);
      sKeys.put("layout/item_rescue_details_0", com.velsatro.driver.R.layout.item_rescue_details);
      sKeys.put("layout/item_rescue_driver_info_0", com.velsatro.driver.R.layout.item_rescue_driver_info);
      sKeys.put("layout/item_road_area_pick_group_0", com.velsatro.driver.R.layout.item_road_area_pick_group);
      sKeys.put("layout/line_activity_all_customer_0", com.velsatro.driver.R.layout.line_activity_all_customer);
      sKeys.put("layout/line_activity_all_line_0", com.velsatro.driver.R.layout.line_activity_all_line);
      sKeys.put("layout/line_activity_change_driver_0", com.velsatro.driver.R.layout.line_activity_change_driver);
      sKeys.put("layout/line_activity_change_line_0", com.velsatro.driver.R.layout.line_activity_change_line);
      sKeys.put("layout/line_activity_change_site_0", com.velsatro.driver.R.layout.line_activity_change_site);
      sKeys.put("layout/line_activity_operate_map_0", com.velsatro.driver.R.layout.line_activity_operate_map);
      sKeys.put("layout/line_activity_search_customer_0", com.velsatro.driver.R.layout.line_activity_search_customer);
      sKeys.put("layout/line_item_customer_0", com.velsatro.driver.R.layout.line_item_customer);
      sKeys.put("layout/line_item_line_0", com.velsatro.driver.R.layout.line_item_line);
      sKeys.put("layout/line_layout_map_handler_0", com.velsatro.driver.R.layout.line_layout_map_handler);
      sKeys.put("layout/list_item_branch_node_entity_0", com.velsatro.driver.R.layout.list_item_branch_node_entity);
      sKeys.put("layout/message_activity_message_list_0", com.velsatro.driver.R.layout.message_activity_message_list);
      sKeys.put("layout/pickup_activity_details_0", com.velsatro.driver.R.layout.pickup_activity_details);
      sKeys.put("layout/pickup_activity_take_another_day_0", com.velsatro.driver.R.layout.pickup_activity_take_another_day);
      sKeys.put("layout/pickup_activity_take_stop_0", com.velsatro.driver.R.layout.pickup_activity_take_stop);
      sKeys.put("layout/signing_activity_task_detail_0", com.velsatro.driver.R.layout.signing_activity_task_detail);
      sKeys.put("layout/signing_activity_task_list_0", com.velsatro.driver.R.layout.signing_activity_task_list);
      sKeys.put("layout/signup_activity_signup_list_0", com.velsatro.driver.R.layout.signup_activity_signup_list);
      sKeys.put("layout/signup_item_daily_0", com.velsatro.driver.R.layout.signup_item_daily);
      // Worked example: getLayoutId("layout/toolbar_0") returns R.layout.toolbar. Passing that id
      // to getDataBinder yields internal id 167 and, for a view with the same tag, a
      // ToolbarBindingImpl.
      sKeys.put("layout/toolbar_0", com.velsatro.driver.R.layout.toolbar);
      // This is the last entry, giving 168 tag strings in all: one per registered layout, the same
      // count as INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/transhipment_activity_task_out_0", com.velsatro.driver.R.layout.transhipment_activity_task_out);
    }
  }
}
