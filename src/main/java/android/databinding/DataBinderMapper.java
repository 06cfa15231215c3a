/*
 * Maps Android layout resources to their data-binding classes, and binding variable ids to their
 * names. A caller holding a root view's tag string passes it to getLayoutId to get a layout
 * resource id. It then hands that id, the view and a DataBindingComponent to getDataBinder, which
 * calls the matching binding class's static bind method and returns what it produces.
 * getDataBinder needs only a layout id, however the caller got it. Unknown keys come back as a
 * sentinel instead of an exception: 0 for a layout id and null for a binding or a variable name.
 * convertBrIdToString answers from a static name table indexed by variable id, and the class keeps
 * no per-instance state.
 */
package android.databinding;

import android.view.View;

import com.dordavia.R;
import com.dordavia.databinding.AccountFragmentBinding;
import com.dordavia.databinding.ActivityAboutBinding;
import com.dordavia.databinding.ActivityAuthCodeBinding;
import com.dordavia.databinding.ActivityBankListBinding;
import com.dordavia.databinding.ActivityBankOrMobileChangeBinding;
import com.dordavia.databinding.ActivityBonusBinding;
import com.dordavia.databinding.ActivityCalculateBinding;
import com.dordavia.databinding.ActivityCampaignBinding;
import com.dordavia.databinding.ActivityCashSubscriptionBinding;
import com.dordavia.databinding.ActivityCashSuccessBinding;
import com.dordavia.databinding.ActivityCheckStatusBinding;
import com.dordavia.databinding.ActivityCouponBinding;
import com.dordavia.databinding.ActivityFaceDetectStep2Binding;
import com.dordavia.databinding.ActivityFaceDetectWaitingBinding;
import com.dordavia.databinding.ActivityFeedBackBinding;
import com.dordavia.databinding.ActivityForgetTradePasswdBinding;
import com.dordavia.databinding.ActivityImageCodeBinding;
import com.dordavia.databinding.ActivityInputPasswordBinding;
import com.dordavia.databinding.ActivityLoginSecureBinding;
import com.dordavia.databinding.ActivityMainBinding;
import com.dordavia.databinding.ActivityMessageDetailBinding;
import com.dordavia.databinding.ActivityMessageSettingBinding;
import com.dordavia.databinding.ActivityMfTradePasswdStep2Binding;
import com.dordavia.databinding.ActivityMfTradePasswdStep3Binding;
import com.dordavia.databinding.ActivityPayBinding;
import com.dordavia.databinding.ActivityPurchaseStatusBinding;
import com.dordavia.databinding.ActivityRechargePreBinding;
import com.dordavia.databinding.ActivityRegisterStep1Binding;
import com.dordavia.databinding.ActivityRegisterSuccessBinding;
import com.dordavia.databinding.ActivityVerifyBankBinding;
import com.dordavia.databinding.ActivityWeixinBinding;
import com.dordavia.databinding.ActivityWithDrawInputPasswdBinding;
import com.dordavia.databinding.AddCreditActivityBinding;
import com.dordavia.databinding.AppointDetailBinding;
import com.dordavia.databinding.AppointInputPasswdBinding;
import com.dordavia.databinding.AppointItemBinding;
import com.dordavia.databinding.BonusItemBinding;
import com.dordavia.databinding.BrandsItemBinding;
import com.dordavia.databinding.CampaignItemBinding;
import com.dordavia.databinding.CouponItemBinding;
import com.dordavia.databinding.CouponItemDbBinding;
import com.dordavia.databinding.CreditBankItemBinding;
import com.dordavia.databinding.CreditItemBinding;
import com.dordavia.databinding.CreditListBinding;
import com.dordavia.databinding.CreditManageBinding;
import com.dordavia.databinding.CreditRepayBinding;
import com.dordavia.databinding.CreditRepaySuccessBinding;
import com.dordavia.databinding.CreditSelectBinding;
import com.dordavia.databinding.CreditSelectPayBinding;
import com.dordavia.databinding.CustomTermBinding;
import com.dordavia.databinding.CustomerFragmentBinding;
import com.dordavia.databinding.DemandAppointBinding;
import com.dordavia.databinding.DemandMoreBinding;
import com.dordavia.databinding.DemandSelectDateBinding;
import com.dordavia.databinding.FaceDetectStatusBinding;
import com.dordavia.databinding.FaceDetectStep1Binding;
import com.dordavia.databinding.FloatItemBinding;
import com.dordavia.databinding.FloatLayoutBinding;
import com.dordavia.databinding.ForgetPasswdStep1Binding;
import com.dordavia.databinding.ForgetPasswdStep2Binding;
import com.dordavia.databinding.GuideImageBinding;
import com.dordavia.databinding.GuideTextBinding;
import com.dordavia.databinding.HeaderMyTermListBinding;
import com.dordavia.databinding.IncomeFragmentBinding;
import com.dordavia.databinding.IncomeTermItemBinding;
import com.dordavia.databinding.ItemCashSubscriptionBinding;
import com.dordavia.databinding.ItemCreditRecordBinding;
import com.dordavia.databinding.KuaiProductBinding;
import com.dordavia.databinding.LearnZrbBinding;
import com.dordavia.databinding.LoginBinding;
import com.dordavia.databinding.LoginRecordBinding;
import com.dordavia.databinding.LoginRecordBinding2;
import com.dordavia.databinding.MainTitleBinding;
import com.dordavia.databinding.MfTradePasswdStep1Binding;
import com.dordavia.databinding.MonthReportBinding;
import com.dordavia.databinding.MonthreportItemBinding;
import com.dordavia.databinding.MyBankBinding;
import com.dordavia.databinding.MyCreditBinding;
import com.dordavia.databinding.MyCreditItemBinding;
import com.dordavia.databinding.MyDemandBinding;
import com.dordavia.databinding.MyMessageBinding;
import com.dordavia.databinding.NoticeBinding;
import com.dordavia.databinding.NoticeItemBinding;
import com.dordavia.databinding.ProductActivityBinding;
import com.dordavia.databinding.ProductCollapseBinding;
import com.dordavia.databinding.ProductCustomSingleTextBinding;
import com.dordavia.databinding.ProductCustomTermBinding;
import com.dordavia.databinding.ProductFragmentBinding;
import com.dordavia.databinding.ProductGoldBinding;
import com.dordavia.databinding.ProductMultipleBinding;
import com.dordavia.databinding.ProductSingleBinding;
import com.dordavia.databinding.ProgressBinding;
import com.dordavia.databinding.PurchaseActivityBinding;
import com.dordavia.databinding.PurchaseSuccessBinding;
import com.dordavia.databinding.PurchaseUnsureBinding;
import com.dordavia.databinding.RegisterStep2Binding;
import com.dordavia.databinding.RepaymentRecordBinding;
import com.dordavia.databinding.ResetPasswdStep1Binding;
import com.dordavia.databinding.ResetPasswdStep2Binding;
import com.dordavia.databinding.SelectBankBinding;
import com.dordavia.databinding.TrendsBinding;
import com.dordavia.databinding.UploadUserPhotoBinding;
import com.dordavia.databinding.UserMessageBinding;
import com.dordavia.databinding.V5BankItemBinding;
import com.dordavia.databinding.WithdrawPreBinding;
import com.dordavia.databinding.WithdrawSuccessBinding;
import com.dordavia.databinding.ZrbTermBinding;

/**
 * Package-private, so only code in android.databinding can reach it. It has no instance fields, so
 * each lookup works only from its arguments and the static table at the bottom.
 */
class DataBinderMapper {
  /**
   * A static final int set from a constant is inlined into each class that refers to it at compile
   * time, so a changed value reaches those classes only when they are recompiled.
   */
  static final int TARGET_MIN_SDK = 14;

  /**
   * Takes nothing and sets nothing up. Every instance answers each lookup in exactly the same way,
   * so one shared instance and several fresh ones behave alike.
   */
  public DataBinderMapper() {
  }

  /**
   * Picks the binding class by exact layout id and returns the result of its static bind(view,
   * bindingComponent). The view and component go to bind unchanged and are not inspected here, so
   * a view inflated from a different layout is not caught by this method.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A switch on an int compiles only because each R.layout value used as a label is a
    // compile-time constant. Non-final resource ids, as in an Android library module, could not
    // appear here as case labels.
    switch(layoutId) {
          // Cases run in alphabetical order of layout name, which only helps reading; a switch
          // jumps straight to the matching label, so reordering changes nothing, while a duplicate
          // label would not compile. Example: R.layout.activity_about with view v and component c
          // returns ActivityAboutBinding.bind(v, c).
          case R.layout.activity_about:return ActivityAboutBinding.bind(view, bindingComponent);
          // The binding class name need not follow the layout name: activity_add_credit binds
          // through AddCreditActivityBinding. When tracing a screen, search by layout id rather
          // than by class name.
          case R.layout.activity_add_credit:return AddCreditActivityBinding.bind(view, bindingComponent);
          case R.layout.activity_appoint_detail:return AppointDetailBinding.bind(view, bindingComponent);
          case R.layout.activity_appoint_input_passwd:return AppointInputPasswdBinding.bind(view, bindingComponent);
          case R.layout.activity_auth_code:return ActivityAuthCodeBinding.bind(view, bindingComponent);
          case R.layout.activity_bank_list:return ActivityBankListBinding.bind(view, bindingComponent);
          case R.layout.activity_bank_or_mobile_change:return ActivityBankOrMobileChangeBinding.bind(view, bindingComponent);
          case R.layout.activity_bonus:return ActivityBonusBinding.bind(view, bindingComponent);
          case R.layout.activity_calculate:return ActivityCalculateBinding.bind(view, bindingComponent);
          case R.layout.activity_campaign:return ActivityCampaignBinding.bind(view, bindingComponent);
          case R.layout.activity_cash_subscription:return ActivityCashSubscriptionBinding.bind(view, bindingComponent);
          // The names differ here too: the layout spelled activity_cash_suption_success binds
          // through ActivityCashSuccessBinding. Renaming the layout file changes its R.layout
          // constant, so both this label and the matching tag case in getLayoutId would have to
          // follow.
          case R.layout.activity_cash_suption_success:return ActivityCashSuccessBinding.bind(view, bindingComponent);
          case R.layout.activity_check_status:return ActivityCheckStatusBinding.bind(view, bindingComponent);
          case R.layout.activity_coupon:return ActivityCouponBinding.bind(view, bindingComponent);
          // Not every activity_ layout maps to a class starting with Activity. This one goes to
          // CreditListBinding, and the next several lines, such as activity_credit_manage and
          // activity_custom_term, do the same.
          case R.layout.activity_credit_list:return CreditListBinding.bind(view, bindingComponent);
          case R.layout.activity_credit_manage:return CreditManageBinding.bind(view, bindingComponent);
          case R.layout.activity_credit_repay:return CreditRepayBinding.bind(view, bindingComponent);
          case R.layout.activity_credit_repay_success:return CreditRepaySuccessBinding.bind(view, bindingComponent);
          case R.layout.activity_credit_select:return CreditSelectBinding.bind(view, bindingComponent);
          case R.layout.activity_credit_select_pay:return CreditSelectPayBinding.bind(view, bindingComponent);
          case R.layout.activity_custom_term:return CustomTermBinding.bind(view, bindingComponent);
          case R.layout.activity_demand_appoint:return DemandAppointBinding.bind(view, bindingComponent);
          case R.layout.activity_demand_more:return DemandMoreBinding.bind(view, bindingComponent);
          case R.layout.activity_demand_select_date:return DemandSelectDateBinding.bind(view, bindingComponent);
          case R.layout.activity_face_detect_status:return FaceDetectStatusBinding.bind(view, bindingComponent);
          case R.layout.activity_face_detect_step1:return FaceDetectStep1Binding.bind(view, bindingComponent);
          // The two face-detect steps use differently shaped class names: step1 binds through
          // FaceDetectStep1Binding, while step2 and the waiting layout use classes prefixed with
          // Activity.
          case R.layout.activity_face_detect_step2:return ActivityFaceDetectStep2Binding.bind(view, bindingComponent);
          case R.layout.activity_face_detect_waiting:return ActivityFaceDetectWaitingBinding.bind(view, bindingComponent);
          case R.layout.activity_feed_back:return ActivityFeedBackBinding.bind(view, bindingComponent);
          case R.layout.activity_forget_passwd_step1:return ForgetPasswdStep1Binding.bind(view, bindingComponent);
          case R.layout.activity_forget_passwd_step2:return ForgetPasswdStep2Binding.bind(view, bindingComponent);
          case R.layout.activity_forget_trade_passwd:return ActivityForgetTradePasswdBinding.bind(view, bindingComponent);
          case R.layout.activity_image_code:return ActivityImageCodeBinding.bind(view, bindingComponent);
          case R.layout.activity_input_password:return ActivityInputPasswordBinding.bind(view, bindingComponent);
          // activity_kuai_product binds through KuaiProductBinding; the label is the only link
          // between the layout and the class.
          case R.layout.activity_kuai_product:return KuaiProductBinding.bind(view, bindingComponent);
          case R.layout.activity_learn_zrb:return LearnZrbBinding.bind(view, bindingComponent);
          case R.layout.activity_login:return LoginBinding.bind(view, bindingComponent);
          // activity_login_record binds through LoginRecordBinding, while the separate layout
          // login_record further down binds through LoginRecordBinding2. The two labels are
          // distinct ids that go to distinct classes, so swapping them would hand each class the
          // other layout's view tree.
          case R.layout.activity_login_record:return LoginRecordBinding.bind(view, bindingComponent);
          case R.layout.activity_login_secure:return ActivityLoginSecureBinding.bind(view, bindingComponent);
          case R.layout.activity_main:return ActivityMainBinding.bind(view, bindingComponent);
          case R.layout.activity_message_detail:return ActivityMessageDetailBinding.bind(view, bindingComponent);
          case R.layout.activity_message_setting:return ActivityMessageSettingBinding.bind(view, bindingComponent);
          // Within one step sequence the naming still varies: step1 maps to
          // MfTradePasswdStep1Binding, while steps 2 and 3 map to classes prefixed with Activity.
          case R.layout.activity_mf_trade_passwd_step1:return MfTradePasswdStep1Binding.bind(view, bindingComponent);
          case R.layout.activity_mf_trade_passwd_step2:return ActivityMfTradePasswdStep2Binding.bind(view, bindingComponent);
          case R.layout.activity_mf_trade_passwd_step3:return ActivityMfTradePasswdStep3Binding.bind(view, bindingComponent);
          case R.layout.activity_month_report:return MonthReportBinding.bind(view, bindingComponent);
          case R.layout.activity_my_bank:return MyBankBinding.bind(view, bindingComponent);
          case R.layout.activity_my_credit:return MyCreditBinding.bind(view, bindingComponent);
          case R.layout.activity_my_demand:return MyDemandBinding.bind(view, bindingComponent);
          case R.layout.activity_my_message:return MyMessageBinding.bind(view, bindingComponent);
          case R.layout.activity_notice:return NoticeBinding.bind(view, bindingComponent);
          case R.layout.activity_pay:return ActivityPayBinding.bind(view, bindingComponent);
          // activity_product and, a line later, activity_purchase put Activity at the end of the
          // class name: ProductActivityBinding and PurchaseActivityBinding.
          case R.layout.activity_product:return ProductActivityBinding.bind(view, bindingComponent);
          case R.layout.activity_purchase:return PurchaseActivityBinding.bind(view, bindingComponent);
          case R.layout.activity_purchase_status:return ActivityPurchaseStatusBinding.bind(view, bindingComponent);
          case R.layout.activity_purchase_success:return PurchaseSuccessBinding.bind(view, bindingComponent);
          case R.layout.activity_purchase_unsure:return PurchaseUnsureBinding.bind(view, bindingComponent);
          case R.layout.activity_recharge_pre:return ActivityRechargePreBinding.bind(view, bindingComponent);
          case R.layout.activity_register_step1:return ActivityRegisterStep1Binding.bind(view, bindingComponent);
          // The register steps split the same way: step1 binds through
          // ActivityRegisterStep1Binding, while step2 binds through RegisterStep2Binding.
          case R.layout.activity_register_step2:return RegisterStep2Binding.bind(view, bindingComponent);
          case R.layout.activity_register_success:return ActivityRegisterSuccessBinding.bind(view, bindingComponent);
          case R.layout.activity_repayment_record:return RepaymentRecordBinding.bind(view, bindingComponent);
          case R.layout.activity_reset_passwd_step1:return ResetPasswdStep1Binding.bind(view, bindingComponent);
          case R.layout.activity_reset_passwd_step2:return ResetPasswdStep2Binding.bind(view, bindingComponent);
          case R.layout.activity_select_bank:return SelectBankBinding.bind(view, bindingComponent);
          case R.layout.activity_trends:return TrendsBinding.bind(view, bindingComponent);
          case R.layout.activity_upload_user_photo:return UploadUserPhotoBinding.bind(view, bindingComponent);
          case R.layout.activity_verify_bank:return ActivityVerifyBankBinding.bind(view, bindingComponent);
          case R.layout.activity_weixin:return ActivityWeixinBinding.bind(view, bindingComponent);
          case R.layout.activity_with_draw_input_passwd:return ActivityWithDrawInputPasswdBinding.bind(view, bindingComponent);
          // Both with_draw layouts drop the underscore in the class name, giving
          // WithdrawPreBinding and WithdrawSuccessBinding, while activity_with_draw_input_passwd
          // keeps the capital D in ActivityWithDrawInputPasswdBinding.
          case R.layout.activity_with_draw_pre:return WithdrawPreBinding.bind(view, bindingComponent);
          case R.layout.activity_with_draw_success:return WithdrawSuccessBinding.bind(view, bindingComponent);
          case R.layout.activity_zrbterm:return ZrbTermBinding.bind(view, bindingComponent);
          // appoint_list binds through AppointItemBinding, a name that does not mention a list;
          // the layout id alone decides the branch.
          case R.layout.appoint_list:return AppointItemBinding.bind(view, bindingComponent);
          case R.layout.bonus_item:return BonusItemBinding.bind(view, bindingComponent);
          case R.layout.brands_item:return BrandsItemBinding.bind(view, bindingComponent);
          case R.layout.campaign_item:return CampaignItemBinding.bind(view, bindingComponent);
          case R.layout.coupon_item:return CouponItemBinding.bind(view, bindingComponent);
          // coupon_item_db is its own layout with its own class, CouponItemDbBinding, separate
          // from the coupon_item case above it.
          case R.layout.coupon_item_db:return CouponItemDbBinding.bind(view, bindingComponent);
          case R.layout.credit_bank_item:return CreditBankItemBinding.bind(view, bindingComponent);
          case R.layout.credit_item:return CreditItemBinding.bind(view, bindingComponent);
          case R.layout.float_item:return FloatItemBinding.bind(view, bindingComponent);
          case R.layout.float_layout:return FloatLayoutBinding.bind(view, bindingComponent);
          // The fragment_ layouts map to classes named in the opposite order, for example
          // fragment_account to AccountFragmentBinding and fragment_income to
          // IncomeFragmentBinding.
          case R.layout.fragment_account:return AccountFragmentBinding.bind(view, bindingComponent);
          case R.layout.fragment_customer:return CustomerFragmentBinding.bind(view, bindingComponent);
          case R.layout.fragment_income:return IncomeFragmentBinding.bind(view, bindingComponent);
          case R.layout.fragment_product:return ProductFragmentBinding.bind(view, bindingComponent);
          case R.layout.guide_image:return GuideImageBinding.bind(view, bindingComponent);
          case R.layout.guide_text:return GuideTextBinding.bind(view, bindingComponent);
          case R.layout.header_my_term_list:return HeaderMyTermListBinding.bind(view, bindingComponent);
          case R.layout.item_cash_subscription:return ItemCashSubscriptionBinding.bind(view, bindingComponent);
          case R.layout.item_credit_record:return ItemCreditRecordBinding.bind(view, bindingComponent);
          // item_income_term_list goes to IncomeTermItemBinding, and two lines down
          // item_user_message goes to UserMessageBinding, so item_ layouts do not always give
          // classes starting with Item.
          case R.layout.item_income_term_list:return IncomeTermItemBinding.bind(view, bindingComponent);
          case R.layout.item_mycredit:return MyCreditItemBinding.bind(view, bindingComponent);
          case R.layout.item_user_message:return UserMessageBinding.bind(view, bindingComponent);
          case R.layout.layout_main_title:return MainTitleBinding.bind(view, bindingComponent);
          case R.layout.layout_progress:return ProgressBinding.bind(view, bindingComponent);
          // This is the second login-record mapping; the activity_login_record case above names
          // the other class.
          case R.layout.login_record:return LoginRecordBinding2.bind(view, bindingComponent);
          case R.layout.monthreport_item:return MonthreportItemBinding.bind(view, bindingComponent);
          case R.layout.notice_item:return NoticeItemBinding.bind(view, bindingComponent);
          // The product_ layouts each have their own class; product_customsingletext and
          // product_customterm become ProductCustomSingleTextBinding and ProductCustomTermBinding.
          case R.layout.product_collapse:return ProductCollapseBinding.bind(view, bindingComponent);
          case R.layout.product_customsingletext:return ProductCustomSingleTextBinding.bind(view, bindingComponent);
          case R.layout.product_customterm:return ProductCustomTermBinding.bind(view, bindingComponent);
          case R.layout.product_gold:return ProductGoldBinding.bind(view, bindingComponent);
          case R.layout.product_multiple:return ProductMultipleBinding.bind(view, bindingComponent);
          case R.layout.product_single:return ProductSingleBinding.bind(view, bindingComponent);
          // Last case; any layout id not listed in this switch falls through to the return below.
          case R.layout.v5_bank_item:return V5BankItemBinding.bind(view, bindingComponent);
    }
    // An id with no case ends here with null. That includes the 0 that getLayoutId returns for a
    // null or unknown tag, so callers must check the result before using it.
    return null;
  }

  /**
   * Overload taking an array of views instead of a single root. It returns null for every input,
   * including a non-empty array, so no layout gets a binding through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a view tag into a layout resource id by exact string match, returning 0 when the tag is
   * null or not listed. The result can go straight to getDataBinder, where 0 in turn yields null.
   */
  int getLayoutId(String tag) {
    // This guard is required: a switch on a null String throws NullPointerException because it
    // calls hashCode on the value before comparing.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive, since the switch compares hash codes and then equals.
    // "layout/activity_main_0" returns R.layout.activity_main, but "layout/activity_main" and
    // "Layout/activity_main_0" both fall through to return 0.
    switch(tag) {
        // Each label has the form layout/<layout name>_0. The labels are in no particular order,
        // which is harmless because lookup does not depend on order, but a repeated label would
        // not compile.
        case "layout/activity_message_setting_0":
          return R.layout.activity_message_setting;
        case "layout/item_user_message_0":
          return R.layout.item_user_message;
        case "layout/activity_with_draw_pre_0":
          return R.layout.activity_with_draw_pre;
        case "layout/coupon_item_0":
          return R.layout.coupon_item;
        case "layout/activity_about_0":
          return R.layout.activity_about;
        case "layout/activity_campaign_0":
          return R.layout.activity_campaign;
        case "layout/activity_pay_0":
          return R.layout.activity_pay;
        case "layout/bonus_item_0":
          return R.layout.bonus_item;
        case "layout/item_credit_record_0":
          return R.layout.item_credit_record;
        case "layout/activity_with_draw_success_0":
          return R.layout.activity_with_draw_success;
        case "layout/activity_repayment_record_0":
          return R.layout.activity_repayment_record;
        case "layout/activity_face_detect_status_0":
          return R.layout.activity_face_detect_status;
        case "layout/activity_check_status_0":
          return R.layout.activity_check_status;
        case "layout/activity_weixin_0":
          return R.layout.activity_weixin;
        case "layout/activity_credit_select_pay_0":
          return R.layout.activity_credit_select_pay;
        case "layout/product_collapse_0":
          return R.layout.product_collapse;
        case "layout/activity_coupon_0":
          return R.layout.activity_coupon;
        case "layout/activity_message_detail_0":
          return R.layout.activity_message_detail;
        case "layout/activity_face_detect_step1_0":
          return R.layout.activity_face_detect_step1;
        case "layout/activity_face_detect_step2_0":
          return R.layout.activity_face_detect_step2;
        // The tag uses the same spelling as the layout file, cash_suption, so a tag built from the
        // class name ActivityCashSuccessBinding would not match.
        case "layout/activity_cash_suption_success_0":
          return R.layout.activity_cash_suption_success;
        // layout/login_record_0 and layout/activity_login_record_0 are different strings. They
        // resolve to the two login-record layouts, which getDataBinder binds through
        // LoginRecordBinding2 and LoginRecordBinding respectively.
        case "layout/login_record_0":
          return R.layout.login_record;
        case "layout/credit_bank_item_0":
          return R.layout.credit_bank_item;
        case "layout/coupon_item_db_0":
          return R.layout.coupon_item_db;
        case "layout/activity_appoint_input_passwd_0":
          return R.layout.activity_appoint_input_passwd;
        case "layout/float_item_0":
          return R.layout.float_item;
        case "layout/activity_add_credit_0":
          return R.layout.activity_add_credit;
        case "layout/activity_auth_code_0":
          return R.layout.activity_auth_code;
        case "layout/layout_main_title_0":
          return R.layout.layout_main_title;
        case "layout/activity_calculate_0":
          return R.layout.activity_calculate;
        case "layout/activity_my_message_0":
          return R.layout.activity_my_message;
        case "layout/activity_demand_select_date_0":
          return R.layout.activity_demand_select_date;
        case "layout/activity_my_bank_0":
          return R.layout.activity_my_bank;
        case "layout/brands_item_0":
          return R.layout.brands_item;
        case "layout/float_layout_0":
          return R.layout.float_layout;
        case "layout/credit_item_0":
          return R.layout.credit_item;
        case "layout/activity_bonus_0":
          return R.layout.activity_bonus;
        case "layout/fragment_customer_0":
          return R.layout.fragment_customer;
        case "layout/activity_credit_manage_0":
          return R.layout.activity_credit_manage;
        case "layout/activity_image_code_0":
          return R.layout.activity_image_code;
        case "layout/activity_demand_appoint_0":
          return R.layout.activity_demand_appoint;
        case "layout/activity_month_report_0":
          return R.layout.activity_month_report;
        case "layout/activity_login_0":
          return R.layout.activity_login;
        case "layout/monthreport_item_0":
          return R.layout.monthreport_item;
        case "layout/activity_purchase_unsure_0":
          return R.layout.activity_purchase_unsure;
        case "layout/notice_item_0":
          return R.layout.notice_item;
        case "layout/activity_demand_more_0":
          return R.layout.activity_demand_more;
        case "layout/activity_purchase_0":
          return R.layout.activity_purchase;
        case "layout/activity_with_draw_input_passwd_0":
          return R.layout.activity_with_draw_input_passwd;
        case "layout/activity_purchase_success_0":
          return R.layout.activity_purchase_success;
        case "layout/product_customsingletext_0":
          return R.layout.product_customsingletext;
        case "layout/item_income_term_list_0":
          return R.layout.item_income_term_list;
        case "layout/product_gold_0":
          return R.layout.product_gold;
        case "layout/activity_cash_subscription_0":
          return R.layout.activity_cash_subscription;
        case "layout/guide_text_0":
          return R.layout.guide_text;
        case "layout/activity_learn_zrb_0":
          return R.layout.activity_learn_zrb;
        case "layout/header_my_term_list_0":
          return R.layout.header_my_term_list;
        case "layout/activity_reset_passwd_step1_0":
          return R.layout.activity_reset_passwd_step1;
        case "layout/activity_reset_passwd_step2_0":
          return R.layout.activity_reset_passwd_step2;
        case "layout/activity_product_0":
          return R.layout.activity_product;
        case "layout/activity_login_record_0":
          return R.layout.activity_login_record;
        case "layout/activity_bank_list_0":
          return R.layout.activity_bank_list;
        case "layout/activity_verify_bank_0":
          return R.layout.activity_verify_bank;
        // Example of the full path: "layout/activity_main_0" returns R.layout.activity_main, and
        // passing that id to getDataBinder returns ActivityMainBinding.bind(view, component).
        case "layout/activity_main_0":
          return R.layout.activity_main;
        case "layout/activity_my_demand_0":
          return R.layout.activity_my_demand;
        case "layout/activity_feed_back_0":
          return R.layout.activity_feed_back;
        case "layout/activity_trends_0":
          return R.layout.activity_trends;
        case "layout/activity_credit_select_0":
          return R.layout.activity_credit_select;
        case "layout/activity_input_password_0":
          return R.layout.activity_input_password;
        case "layout/activity_notice_0":
          return R.layout.activity_notice;
        case "layout/activity_register_step1_0":
          return R.layout.activity_register_step1;
        case "layout/activity_register_step2_0":
          return R.layout.activity_register_step2;
        case "layout/activity_register_success_0":
          return R.layout.activity_register_success;
        case "layout/activity_kuai_product_0":
          return R.layout.activity_kuai_product;
        case "layout/activity_select_bank_0":
          return R.layout.activity_select_bank;
        case "layout/activity_credit_list_0":
          return R.layout.activity_credit_list;
        case "layout/activity_forget_passwd_step1_0":
          return R.layout.activity_forget_passwd_step1;
        case "layout/activity_forget_passwd_step2_0":
          return R.layout.activity_forget_passwd_step2;
        case "layout/fragment_account_0":
          return R.layout.fragment_account;
        case "layout/activity_purchase_status_0":
          return R.layout.activity_purchase_status;
        case "layout/product_single_0":
          return R.layout.product_single;
        case "layout/activity_appoint_detail_0":
          return R.layout.activity_appoint_detail;
        case "layout/guide_image_0":
          return R.layout.guide_image;
        case "layout/item_cash_subscription_0":
          return R.layout.item_cash_subscription;
        case "layout/layout_progress_0":
          return R.layout.layout_progress;
        case "layout/activity_credit_repay_success_0":
          return R.layout.activity_credit_repay_success;
        // Example: "layout/activity_zrbterm_0" returns R.layout.activity_zrbterm, which
        // getDataBinder turns into ZrbTermBinding.bind(view, component).
        case "layout/activity_zrbterm_0":
          return R.layout.activity_zrbterm;
        case "layout/activity_upload_user_photo_0":
          return R.layout.activity_upload_user_photo;
        case "layout/appoint_list_0":
          return R.layout.appoint_list;
        case "layout/activity_mf_trade_passwd_step1_0":
          return R.layout.activity_mf_trade_passwd_step1;
        case "layout/activity_mf_trade_passwd_step2_0":
          return R.layout.activity_mf_trade_passwd_step2;
        case "layout/activity_mf_trade_passwd_step3_0":
          return R.layout.activity_mf_trade_passwd_step3;
        case "layout/activity_face_detect_waiting_0":
          return R.layout.activity_face_detect_waiting;
        case "layout/activity_my_credit_0":
          return R.layout.activity_my_credit;
        case "layout/item_mycredit_0":
          return R.layout.item_mycredit;
        case "layout/activity_credit_repay_0":
          return R.layout.activity_credit_repay;
        case "layout/activity_custom_term_0":
          return R.layout.activity_custom_term;
        case "layout/fragment_income_0":
          return R.layout.fragment_income;
        case "layout/fragment_product_0":
          return R.layout.fragment_product;
        case "layout/activity_bank_or_mobile_change_0":
          return R.layout.activity_bank_or_mobile_change;
        case "layout/product_multiple_0":
          return R.layout.product_multiple;
        case "layout/activity_forget_trade_passwd_0":
          return R.layout.activity_forget_trade_passwd;
        case "layout/activity_recharge_pre_0":
          return R.layout.activity_recharge_pre;
        case "layout/product_customterm_0":
          return R.layout.product_customterm;
        case "layout/v5_bank_item_0":
          return R.layout.v5_bank_item;
        case "layout/activity_login_secure_0":
          return R.layout.activity_login_secure;
        case "layout/campaign_item_0":
          return R.layout.campaign_item;
    }
    // 0 is never a valid Android resource id, so it serves as the not-found value here and takes
    // the null branch in getDataBinder. An unlisted tag and a null tag give the same result.
    return 0;
  }

  /**
   * Turns a binding variable id into its name by indexing the table below. Ids outside the table
   * give null instead of an ArrayIndexOutOfBoundsException.
   */
  String convertBrIdToString(int localId) {
    // Both bounds are checked because ids are plain ints. With the 76 entries below, 0 gives
    // "_all", 1 gives "addCreditViewModel", 75 gives "withdrawPasswdViewModel", and 76 or -1 give
    // null.
    return localId >= 0 && localId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localId] : null;
  }

  // Binding variable names, indexed by variable id.
  private static class InnerBrLookup {
    /**
     * Each name's position is its variable id. Inserting, removing or reordering an entry shifts
     * every later id, so convertBrIdToString would return a different name for ids callers already
     * hold. After "_all" at index 0, the names are in alphabetical order.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"addCreditViewModel"
      ,"alertViewModel"
      ,"appointDetailListVM"
      ,"appointDetailViewModel"
      ,"appointPasswdViewModel"
      ,"authCodeViewModel"
      ,"bank"
      ,"bankChangeViewModel"
      ,"bankListVM"
      ,"bonusViewModel"
      ,"brand"
      ,"calCulateViewModel"
      ,"campaignListVM"
      ,"cashSubscriptionViewModel"
      ,"cashSuptionSuccessViewModel"
      ,"coupon"
      ,"couponListVM"
      ,"creditInputPasswdViewModel"
      ,"creditItem"
      ,"creditManageViewModel"
      ,"creditRepayViewModel"
      ,"customTermViewModel"
      ,"customerViewModel"
      ,"demandAppointViewModel"
      ,"feedBackViewModel"
      ,"forgetTradePasswdViewModel"
      ,"guide"
      ,"incomeViewModel"
      ,"inputPasswdViewModel"
      ,"kuaiProductViewModel"
      ,"listVM"
      ,"loginRecord"
      ,"loginSecureViewModel"
      ,"loginViewModel"
      ,"mainViewModel"
      ,"mfTradePasswdStep1ViewModel"
      ,"mfTradePasswdStep2ViewModel"
      ,"mfTradePasswdStep3ViewModel"
      ,"monthReportViewModel"
      ,"myBankViewModel"
      ,"myCreditViewModel"
      ,"myDemandViewModel"
      ,"myMsgViewModel"
      ,"myTermList"
      ,"myTermListViewModel"
      ,"myTermViewModel"
      ,"notice"
      ,"noticeViewModel"
      ,"orderRecord"
      ,"payViewModel"
      ,"productDetail"
      ,"productHomeViewModel"
      ,"productViewModel"
      ,"progress"
      ,"progressViewModel"
      ,"purchaseStatusViewModel"
      ,"purchaseSuccessViewModel"
      ,"purchaseViewModel"
      ,"rechargeUIViewModel"
      ,"recordItem"
      ,"recordListVM"
      ,"registerViewModel"
      ,"repayItemInfo"
      ,"repaymentRecordViewModel"
      ,"resetPasswdStep1ViewModel"
      ,"resetPasswdStep2ViewModel"
      ,"selectBankViewModel"
      ,"smsViewModel"
      ,"termItem"
      ,"trendsViewModel"
      ,"uploadViewModel"
      ,"userMessage"
      ,"verifyBankViewModel"
      ,"withDrawPreViewModel"
      ,"withdrawPasswdViewModel"
    };
  }
}
