/*
 * Resolves layout resources to binding objects for the data-binding runtime. getLayoutId turns the
 * tag string on a root view into a layout resource id. getDataBinder then takes that id plus the
 * inflated root view and builds a new instance of the binding class listed for that layout, so a
 * caller can go from tag to id to binding. The class holds no mutable state, so lookups can run in
 * any order and be repeated with the same result. Input the tables do not know gives 0 from
 * getLayoutId and null from getDataBinder, and the caller has to handle that miss itself.
 */
package android.databinding;

import android.view.View;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.databinding.*;

/**
 * The data-binding mapper that DataBindingUtil looks up: it maps each binding layout (by its id, or
 * by the "layout/<name>_0" tag on the layout's root view) to the binding class that maps the views
 * of that layout. The data-binding compiler normally generates it; the binding classes are
 * pre-generated in com.obdenix.uubaoku.databinding, so the mapper is written out here.
 */
class DataBinderMapper {
    /**
     * API level 19, stored as a static final int. Because it is a compile-time constant, its value
     * is copied into any class in android.databinding that reads it, so a change here only reaches
     * those readers once they are recompiled. Nothing inside this class reads it when choosing a
     * binding or resolving a tag.
     */
    final static int TARGET_MIN_SDK = 19;

    /**
     * Takes no arguments and sets nothing, because every lookup below depends only on its
     * parameters and on the constant R.layout ids. One instance can therefore answer any number of
     * lookups, and separate instances give identical answers for identical input.
     */
    public DataBinderMapper() {
    }

    /**
     * Builds the binding for a layout with a single root view. layoutId selects one binding class,
     * and the matching case constructs it with the given component and root view, passing both on
     * unchanged. A new binding object is created on every call and nothing is cached, so two calls
     * with the same view return two distinct instances. The view is expected to be the root
     * inflated from that same layout id. This method does not check that; it only looks at the id.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A switch on int needs every case label to be a compile-time constant, so the R.layout
        // fields must be final in this module. Two labels with the same value would stop
        // compilation, which keeps each layout id tied to at most one binding class. The order of
        // the cases has no effect on which binding is returned.
        switch (layoutId) {
            // Binding class names need not resemble layout names; only the id decides the match.
            // Worked example: getDataBinder(c, v, R.layout.activity_aboutyiuxiu) reaches this case
            // and returns new CompanyIntroBinding(c, v), even though the two names share no word.
            case R.layout.activity_aboutyiuxiu:
                // bindingComponent is forwarded without any check, so whatever the caller passes,
                // null included, reaches the binding's constructor exactly as given.
                return new CompanyIntroBinding(bindingComponent, view);
            case R.layout.activity_accept_friend:
                return new AcceptFriendBinding(bindingComponent, view);
            case R.layout.activity_account_cancel:
                return new AccountCancelBinding(bindingComponent, view);
            case R.layout.activity_accountsecurity:
                return new AccountSecurityBinding(bindingComponent, view);
            case R.layout.activity_add_or_select_friend:
                return new ActivitySearchFriendBinding(bindingComponent, view);
            case R.layout.activity_addchatqun:
                return new ChatGroupSearchBinding(bindingComponent, view);
            case R.layout.activity_addfriend_applydetail:
                return new AddFriendBinding(bindingComponent, view);
            case R.layout.activity_addfriend_applyresultdetail:
                return new MessageActionBinding(bindingComponent, view);
            case R.layout.activity_addfriends_search:
                return new SearchResultBinding(bindingComponent, view);
            case R.layout.activity_addorupdate_usellymsg:
                return new EditSubmitBinding(bindingComponent, view);
            case R.layout.activity_address_layout:
                return new AddressListBinding(bindingComponent, view);
            case R.layout.activity_all_report:
                return new RebateDetailBinding(bindingComponent, view);
            case R.layout.activity_articlecamera:
                return new ImageEditBinding(bindingComponent, view);
            // activity_articlecommendseach is paired with TabViewPagerBinding2, while activity_hot
            // further down is paired with TabViewPagerBinding. The trailing digit makes these
            // different classes, so each layout must keep the exact class listed for it. Swapping
            // the two would hand each layout's root view to the class listed for the other layout.
            case R.layout.activity_articlecommendseach:
                return new TabViewPagerBinding2(bindingComponent, view);
            case R.layout.activity_articlephotoedit:
                return new BannerGpuImageBinding(bindingComponent, view);
            // GoodsDetailsBinding2 belongs to activity_backmoney_goodsdetail. The unnumbered
            // GoodsDetailsBinding belongs to include_laybackmoney_goodsdetail_one further down.
            // When editing either entry, go by the layout id, not by the similar class name.
            case R.layout.activity_backmoney_goodsdetail:
                return new GoodsDetailsBinding2(bindingComponent, view);
            case R.layout.activity_backmoney_goodshare:
                return new ShareGoodsBinding(bindingComponent, view);
            // WithdrawBinding2 serves activity_backmoney_withdraw, while WithdrawBinding serves
            // activity_generalize_golds. The similar class names do not follow the similar layout
            // names, so this table is the only place that records which class belongs to which
            // layout.
            case R.layout.activity_backmoney_withdraw:
                return new WithdrawBinding2(bindingComponent, view);
            // RefreshRecyclerBinding2 is the class for activity_backmoney_withdrawhistorylist. The
            // unnumbered RefreshRecyclerBinding belongs to activity_yorf lower down.
            case R.layout.activity_backmoney_withdrawhistorylist:
                return new RefreshRecyclerBinding2(bindingComponent, view);
            case R.layout.activity_banklist:
                return new BankListBinding(bindingComponent, view);
            case R.layout.activity_bansendexpritime_chat:
                return new TimeSettingBinding(bindingComponent, view);
            case R.layout.activity_bigimag:
                return new BigImageBinding(bindingComponent, view);
            case R.layout.activity_bindalibao:
                return new RegisterFormBinding(bindingComponent, view);
            case R.layout.activity_cartorder:
                return new OrderConfirmBinding(bindingComponent, view);
            // Three chat-search layouts use three numbered classes. activity_chat_allsearch takes
            // ChatListBinding3, activity_chat_allsearch_userandrgourp_morelist takes
            // ChatListBinding, and activity_chatservice_usellymsglist_manger takes
            // ChatListBinding2. The numbers do not follow the order in which the layouts appear.
            case R.layout.activity_chat_allsearch:
                return new ChatListBinding3(bindingComponent, view);
            case R.layout.activity_chat_allsearch_detailslist:
                return new ChatMessageListBinding(bindingComponent, view);
            case R.layout.activity_chat_allsearch_morelist:
                return new ChatMessageListAltBinding(bindingComponent, view);
            case R.layout.activity_chat_allsearch_userandrgourp_morelist:
                return new ChatListBinding(bindingComponent, view);
            case R.layout.activity_chat_askxiuke:
                return new ChatSearchBinding(bindingComponent, view);
            case R.layout.activity_chat_serviceuser:
                return new ChatSearchAltBinding(bindingComponent, view);
            // CapacityRobListBinding is paired with activity_chat_shoporder. Its numbered variants
            // go to activity_commentlistdetail (2) and activity_prizeuserlist (3), and
            // CapacityRobBinding and CapacityRobBinding2 go to activity_choose_goodshop and
            // activity_keep_add_follow.
            case R.layout.activity_chat_shoporder:
                return new CapacityRobListBinding(bindingComponent, view);
            case R.layout.activity_chatbooklist:
                return new MainTabBinding(bindingComponent, view);
            case R.layout.activity_chatdetail_searchhome:
                return new SearchFilterBinding(bindingComponent, view);
            case R.layout.activity_chatdetails_searchbydatelist:
                return new NoDataListBinding(bindingComponent, view);
            case R.layout.activity_chatdetails_searchbygoodslist:
                return new MessageListBinding(bindingComponent, view);
            case R.layout.activity_chatdetails_searchbyimglist:
                return new ChatMessageActionBinding(bindingComponent, view);
            case R.layout.activity_chatdetails_searchbymemberdetail:
                return new SimpleListBinding(bindingComponent, view);
            // SearchListBinding serves activity_chatdetails_searchlist. SearchListBinding2 serves
            // fragment_chatnewfriendslist, a fragment layout further down, so related class names
            // can span layouts of different prefixes.
            case R.layout.activity_chatdetails_searchlist:
                return new SearchListBinding(bindingComponent, view);
            case R.layout.activity_chatreport:
                return new ReportBinding(bindingComponent, view);
            // GroupInfoBinding goes with activity_chatsearch_bygroupmember, GroupInfoBinding2 with
            // activity_groupchat_detail, and GroupInfoBinding3 with
            // fragment_add_or_select_groupuserlist. Each layout id gets its own class even where
            // the names overlap.
            case R.layout.activity_chatsearch_bygroupmember:
                return new GroupInfoBinding(bindingComponent, view);
            case R.layout.activity_chatservice_remark:
                return new RemarkBinding(bindingComponent, view);
            case R.layout.activity_chatservice_usellymsglist_manger:
                return new ChatListBinding2(bindingComponent, view);
            case R.layout.activity_choose_goodshop:
                return new CapacityRobBinding(bindingComponent, view);
            case R.layout.activity_commentlistdetail:
                return new CapacityRobListBinding2(bindingComponent, view);
            case R.layout.activity_friend_qianming:
                return new SignatureEditBinding(bindingComponent, view);
            case R.layout.activity_friend_qr_code:
                return new QrCodeBinding(bindingComponent, view);
            case R.layout.activity_friendset_layout:
                return new FriendSettingBinding(bindingComponent, view);
            case R.layout.activity_fund_detail:
                return new MonthDetailBinding(bindingComponent, view);
            // SearchHistoryBinding belongs to activity_fund_detail_search. SearchHistoryBinding2
            // belongs to activity_order_search.
            case R.layout.activity_fund_detail_search:
                return new SearchHistoryBinding(bindingComponent, view);
            // OrderListBinding is built for activity_gather_honey. OrderListBinding2 is built for
            // activity_tunhuo_record and OrderListBinding3 for fragment_order_noget, so the
            // order-list name is spread over three unrelated-looking layouts.
            case R.layout.activity_gather_honey:
                return new OrderListBinding(bindingComponent, view);
            case R.layout.activity_generalize_golds:
                return new WithdrawBinding(bindingComponent, view);
            case R.layout.activity_group_chat:
                return new UsellyMsgBinding(bindingComponent, view);
            case R.layout.activity_groupchat_detail:
                return new GroupInfoBinding2(bindingComponent, view);
            case R.layout.activity_groupchat_detail_service:
                return new GroupChatBinding(bindingComponent, view);
            case R.layout.activity_groupchat_detail_serviceuser:
                return new ShopInfoBinding(bindingComponent, view);
            case R.layout.activity_groupchatscan_detail:
                return new GroupDetailBinding(bindingComponent, view);
            case R.layout.activity_groupsmanage:
                return new GroupManageBinding(bindingComponent, view);
            case R.layout.activity_handset:
                return new PatternLockBinding(bindingComponent, view);
            case R.layout.activity_hot:
                return new TabViewPagerBinding(bindingComponent, view);
            case R.layout.activity_keep_add_follow:
                return new CapacityRobBinding2(bindingComponent, view);
            case R.layout.activity_keep_detail:
                return new StepChartBinding(bindingComponent, view);
            case R.layout.activity_livestream_xiukehome:
                return new XiukeItemBinding(bindingComponent, view);
            case R.layout.activity_livestream_playing:
                return new LiveRoomBinding(bindingComponent, view);
            case R.layout.activity_local_life_order:
                return new OrderCenterBinding(bindingComponent, view);
            case R.layout.activity_looklogistics:
                return new LogisticsBinding(bindingComponent, view);
            case R.layout.activity_manage_group:
                return new CapacityGroupingBinding(bindingComponent, view);
            case R.layout.activity_merit_detail:
                return new RecyclerRefreshBinding(bindingComponent, view);
            case R.layout.activity_my_browsing_record:
                return new SelectedClearBinding(bindingComponent, view);
            // TabPagerBinding pairs with activity_my_favorites and TabPagerBinding2 with
            // activity_youhuijuan. TabViewPagerBinding and ViewPagerTabBinding are further,
            // distinct classes with their own layouts.
            case R.layout.activity_my_favorites:
                return new TabPagerBinding(bindingComponent, view);
            case R.layout.activity_my_shares:
                return new SearchBinding(bindingComponent, view);
            // activity_new_login maps to LoginBinding. The login sub-layouts
            // include_codelogin_lay, include_passlogin_lay and include_login_bottom each have
            // their own entries below. A binding for one of those layouts is produced from its own
            // id, regardless of which screen contains it.
            case R.layout.activity_new_login:
                return new LoginBinding(bindingComponent, view);
            case R.layout.activity_online_retailers_order:
                return new MallTabBinding(bindingComponent, view);
            case R.layout.activity_order_logistics:
                return new LogisticsDetailBinding(bindingComponent, view);
            case R.layout.activity_order_search:
                return new SearchHistoryBinding2(bindingComponent, view);
            case R.layout.activity_paymanager:
                return new PayPasswordBinding(bindingComponent, view);
            case R.layout.activity_paypass_yz:
                return new PasswordEditBinding(bindingComponent, view);
            case R.layout.activity_persondetail_chat:
                return new UserProfileBinding(bindingComponent, view);
            case R.layout.activity_persondetail_groupchat:
                return new FriendDetailBinding(bindingComponent, view);
            case R.layout.activity_prizeuserlist:
                return new CapacityRobListBinding3(bindingComponent, view);
            case R.layout.activity_rebate:
                return new CapacityRobTabBinding(bindingComponent, view);
            case R.layout.activity_rebatemingxi:
                return new CapacityRobPagerBinding(bindingComponent, view);
            case R.layout.activity_search_all_goods:
                return new GoodsSearchListBinding(bindingComponent, view);
            case R.layout.activity_search_goodsshop:
                return new SearchActivityBinding(bindingComponent, view);
            case R.layout.activity_select_pickatuser:
                return new ContactSidebarBinding(bindingComponent, view);
            case R.layout.activity_send_verify:
                return new SendVerifyBinding(bindingComponent, view);
            case R.layout.activity_setgroup_gg:
                return new ChatMessageBinding(bindingComponent, view);
            case R.layout.activity_setnicknameremark:
                return new SearchInputBinding(bindingComponent, view);
            case R.layout.activity_setremarks:
                return new SetRemarksBinding(bindingComponent, view);
            case R.layout.activity_shopwebview:
                return new ShopWebBinding(bindingComponent, view);
            case R.layout.activity_tunhuo_record:
                return new OrderListBinding2(bindingComponent, view);
            case R.layout.activity_upmember:
                return new MemberDialogBinding(bindingComponent, view);
            case R.layout.activity_usermanager:
                return new SettingsBinding(bindingComponent, view);
            case R.layout.activity_videopaly:
                return new VideoDetailBinding(bindingComponent, view);
            case R.layout.activity_webviewbindalitoken:
                return new WebViewBinding(bindingComponent, view);
            case R.layout.activity_welfare_money:
                return new FragmentWelfareBinding(bindingComponent, view);
            case R.layout.activity_xiukeliststream:
                return new ArticleTabBinding(bindingComponent, view);
            case R.layout.activity_yorf:
                return new RefreshRecyclerBinding(bindingComponent, view);
            // Here the class name is formed directly from the layout name
            // (activity_youdiandiscount to ActivityYoudiandiscountBinding). The same happens for
            // common_white_search_title1, common_white_title_bar and common_yellow_title_bar, and
            // it is the exception in this table rather than the rule.
            case R.layout.activity_youdiandiscount:
                return new ActivityYoudiandiscountBinding(bindingComponent, view);
            case R.layout.activity_youhuijuan:
                return new TabPagerBinding2(bindingComponent, view);
            case R.layout.activity_zxing_layout:
                return new ZxingCodeBinding(bindingComponent, view);
            case R.layout.applicant_success_layout:
                return new ApplicantBinding(bindingComponent, view);
            // From here on, layouts named common_, fragment_, include_, item_, pop_ and similar
            // follow the activity_ entries. The name prefix plays no part in the match, so a
            // layout used as an include or a list row is resolved the same way as a screen's root:
            // by its id alone.
            case R.layout.common_personui_topdetail:
                return new UserItemBinding(bindingComponent, view);
            case R.layout.common_title_bar:
                return new TitleBarBinding(bindingComponent, view);
            // common_white_search_title, common_white_search_title1 and common_white_search_title2
            // are three separate layout ids. Each maps to a different class: SearchBarBinding,
            // CommonWhiteSearchTitle1Binding and SearchAddBinding.
            case R.layout.common_white_search_title:
                return new SearchBarBinding(bindingComponent, view);
            case R.layout.common_white_search_title1:
                return new CommonWhiteSearchTitle1Binding(bindingComponent, view);
            case R.layout.common_white_search_title2:
                return new SearchAddBinding(bindingComponent, view);
            case R.layout.common_white_title_bar:
                return new CommonWhiteTitleBarBinding(bindingComponent, view);
            case R.layout.common_yellow_title_bar:
                return new CommonYellowTitleBarBinding(bindingComponent, view);
            case R.layout.fragment_add_or_select_friend:
                return new SelectFromGroupBinding(bindingComponent, view);
            case R.layout.fragment_add_or_select_group:
                return new ExpandableListBinding(bindingComponent, view);
            case R.layout.fragment_add_or_select_groupuserlist:
                return new GroupInfoBinding3(bindingComponent, view);
            case R.layout.fragment_all_goods_classify:
                return new ActionBarListBinding(bindingComponent, view);
            case R.layout.fragment_article:
                return new RecycleViewRefreshBinding(bindingComponent, view);
            case R.layout.fragment_articlecommend:
                return new ViewPagerTabBinding(bindingComponent, view);
            case R.layout.fragment_chat_records_list:
                return new MainChatFragmentBinding(bindingComponent, view);
            case R.layout.fragment_chatallfriendslist:
                return new UserListBinding(bindingComponent, view);
            case R.layout.fragment_chatallgroupfriendslist:
                return new ShiftFriendBinding(bindingComponent, view);
            case R.layout.fragment_chatallgroupslist:
                return new SmartRefreshExpandableBinding(bindingComponent, view);
            case R.layout.fragment_chatnewfriendslist:
                return new SearchListBinding2(bindingComponent, view);
            // fragment_coupon_list is paired with AlarmBinding, while the class named
            // CouponListBinding is paired with fragment_order_nopay below. When looking for the
            // binding of a layout, go by this table and not by the class name.
            case R.layout.fragment_coupon_list:
                return new AlarmBinding(bindingComponent, view);
            case R.layout.fragment_home:
                return new FragmentHomeBinding(bindingComponent, view);
            // The two fragment_hot_activity layouts end in jx and tj and take separate classes,
            // RefreshRecycleEmptyListBinding and RefreshRecycleEmptyGridBinding. Their item
            // layouts item_hot_activity_jx_category and item_hot_activity_tj_category are mapped
            // separately further down.
            case R.layout.fragment_hot_activity_jx:
                return new RefreshRecycleEmptyListBinding(bindingComponent, view);
            case R.layout.fragment_hot_activity_tj:
                return new RefreshRecycleEmptyGridBinding(bindingComponent, view);
            case R.layout.fragment_hotdiscount:
                return new HotDiscountBinding(bindingComponent, view);
            // Three livestream fragment layouts map to three similarly named but distinct classes:
            // NoDataRecycleBinding, NoDataRecycleListBinding and RecycleNodataBinding. Each layout
            // keeps the exact class listed beside it.
            case R.layout.fragment_livestreamchoicelist:
                return new NoDataRecycleBinding(bindingComponent, view);
            case R.layout.fragment_livestreamlist:
                return new NoDataRecycleListBinding(bindingComponent, view);
            case R.layout.fragment_livestreamsavelist:
                return new RecycleNodataBinding(bindingComponent, view);
            case R.layout.fragment_message_huodong:
                return new ProductRecommendBinding(bindingComponent, view);
            case R.layout.fragment_message_notice:
                return new CategoryRecommendBinding(bindingComponent, view);
            case R.layout.fragment_message_tongzhi:
                return new StoreRecommendBinding(bindingComponent, view);
            case R.layout.fragment_my_goodsfavorites:
                return new ShoppingCartBinding(bindingComponent, view);
            case R.layout.fragment_my_livestreamxiukefavorites:
                return new RecyclerNodataBinding(bindingComponent, view);
            case R.layout.fragment_n_yuan_buy:
                return new NyuanBuyBinding(bindingComponent, view);
            case R.layout.fragment_new_my:
                return new PersonalCenterBinding(bindingComponent, view);
            case R.layout.fragment_onesownshop:
                return new HomeWebBinding(bindingComponent, view);
            // The fragment_order_ layouts do not share a class. all, noevaluat, noget, nopay and
            // noset go to HomeListBinding, GoodsListBinding, OrderListBinding3, CouponListBinding
            // and RecommendRelativeBinding respectively.
            case R.layout.fragment_order_all:
                return new HomeListBinding(bindingComponent, view);
            case R.layout.fragment_order_noevaluat:
                return new GoodsListBinding(bindingComponent, view);
            case R.layout.fragment_order_noget:
                return new OrderListBinding3(bindingComponent, view);
            case R.layout.fragment_order_nopay:
                return new CouponListBinding(bindingComponent, view);
            case R.layout.fragment_order_noset:
                return new RecommendRelativeBinding(bindingComponent, view);
            case R.layout.fragment_probation:
                return new NoDataRecyclerBinding(bindingComponent, view);
            case R.layout.fragment_return_all:
                return new RecommendLinearBinding(bindingComponent, view);
            case R.layout.fragment_search_multiple:
                return new ShopsGoodsBinding(bindingComponent, view);
            case R.layout.fragment_search_otherclass_goods:
                return new SortBarBinding(bindingComponent, view);
            case R.layout.fragment_search_xiukeshop:
                return new ContentNoDataBinding(bindingComponent, view);
            case R.layout.fragment_seck_kill_list:
                return new FlashSaleBinding(bindingComponent, view);
            case R.layout.helpcenter_layout:
                return new HelpCenterBinding(bindingComponent, view);
            case R.layout.include_articlecommend_search:
                return new ArticleSearchBinding(bindingComponent, view);
            // include_capacity_rob1 uses IncludeCapacityRob1Binding, named after the layout.
            // include_capacity_rob2 and include_capacity_rob5 use ShareDialogBinding and
            // ShareSettingBinding.
            case R.layout.include_capacity_rob1:
                return new IncludeCapacityRob1Binding(bindingComponent, view);
            case R.layout.include_capacity_rob2:
                return new ShareDialogBinding(bindingComponent, view);
            case R.layout.include_capacity_rob5:
                return new ShareSettingBinding(bindingComponent, view);
            case R.layout.include_chatlist_toptitle:
                return new MainChatBinding2(bindingComponent, view);
            case R.layout.include_codelogin_lay:
                return new CodeLoginLayBinding(bindingComponent, view);
            case R.layout.include_common_header:
                return new HomeHeaderBinding(bindingComponent, view);
            case R.layout.include_common_header_shop:
                return new ShopHeaderBinding(bindingComponent, view);
            case R.layout.include_home_header:
                return new HomeTopBarBinding(bindingComponent, view);
            case R.layout.include_lay_goodsdetail_three:
                return new WebRecyclerBinding(bindingComponent, view);
            case R.layout.include_laybackmoney_goodsdetail_bottom:
                return new GoodsShareBottomBinding(bindingComponent, view);
            case R.layout.include_laybackmoney_goodsdetail_one:
                return new GoodsDetailsBinding(bindingComponent, view);
            case R.layout.include_laybackmoney_goodsdetail_two:
                return new LoveGoodsBinding(bindingComponent, view);
            case R.layout.include_loading_or_error:
                return new ErrorBinding(bindingComponent, view);
            case R.layout.include_login_bottom:
                return new LoginBottomBinding(bindingComponent, view);
            case R.layout.include_passlogin_lay:
                return new PassLoginLayBinding(bindingComponent, view);
            case R.layout.include_toutiao_home:
                return new HomeNoticeBinding(bindingComponent, view);
            // The item_ layouts are row or cell layouts, yet they pass through the same
            // single-root path as screens. Each call here returns a fresh binding for the one row
            // view passed in.
            case R.layout.item_card_yorf:
                return new InviteShareItemBinding(bindingComponent, view);
            case R.layout.item_chatlist_rec_top:
                return new AddFriendItemBinding(bindingComponent, view);
            case R.layout.item_hot_activity_recommend_category_child:
                return new CategoryChildBinding(bindingComponent, view);
            case R.layout.item_hot_activity_jx_category:
                return new JxListItemBinding(bindingComponent, view);
            case R.layout.item_hot_activity_tj_category:
                return new TjLabelListItemBinding(bindingComponent, view);
            case R.layout.item_n_yuan_fenlei_rec:
                return new NameItemBinding(bindingComponent, view);
            case R.layout.item_livestream_classitem:
                return new ColumnItemBinding(bindingComponent, view);
            case R.layout.item_livestream_savefollow:
                return new FollowDynamicItemBinding(bindingComponent, view);
            case R.layout.item_livestream_xiukehome_goods:
                return new VideoItemBinding(bindingComponent, view);
            case R.layout.item_logisticsdetail:
                return new TimelineItemBinding(bindingComponent, view);
            case R.layout.item_my_favorite_goods:
                return new GoodsItemBinding(bindingComponent, view);
            // item_my_livestreamxiuke_favorite is listed here among the item_ entries, but further
            // down in getLayoutId. Both switches ignore order, so only the pairing of tag, id and
            // class matters.
            case R.layout.item_my_livestreamxiuke_favorite:
                return new XiukeFollowItemBinding(bindingComponent, view);
            case R.layout.item_my_favorite_zuji_goods:
                return new GuanzuZujiItemBinding(bindingComponent, view);
            case R.layout.item_my_favorite_zuji_goods_title:
                return new DateItemBinding(bindingComponent, view);
            case R.layout.pop_delete:
                return new DeleteItemBinding(bindingComponent, view);
            case R.layout.pup_top_category_choose:
                return new SelectTabBinding(bindingComponent, view);
            // item_welfare_list and nodata_layout appear after the pop_ and pup_ entries rather
            // than in name order. Position in the switch never changes the result.
            case R.layout.item_welfare_list:
                return new YesterdayRankItemBinding(bindingComponent, view);
            case R.layout.nodata_layout:
                return new CxjzTextBinding(bindingComponent, view);
            case R.layout.order_list_header_search_view:
                return new ChooseInputBinding(bindingComponent, view);
            case R.layout.pop_articleitem_close:
                return new ArticleReportBinding(bindingComponent, view);
        }
        // Reached when no case matches. This includes 0, which getLayoutId returns for an unknown
        // or null tag. The method returns null instead of throwing, so every caller must test the
        // result before using it.
        return null;
    }

    /**
     * Overload for a layout bound from several root views at once. It returns null whatever the
     * component, the array (null or empty included) or the id, so every lookup through this path
     * comes back empty. The caller has to treat that result like an unknown layout.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a root view's tag into the layout resource id that getDataBinder takes, so a tag
     * lookup followed by getDataBinder yields the binding. Matching is exact and case-sensitive:
     * the layout/ prefix, the layout name and the _0 suffix must all be present. For example,
     * "layout/fragment_home_1", "Layout/fragment_home_0" or a tag with trailing spaces each return
     * 0.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so null has to be screened out
        // before the switch. It is then reported the same way as an unknown tag.
        if (tag == null) {
            // 0 serves as the no-match value because resource ids generated into R are never 0.
            // Callers can test for 0 before calling getDataBinder, which also answers null for it
            // since no case label there is 0.
            return 0;
        }
        // A String switch compares the tag's characters, not its identity, so any String instance
        // holding the same text matches. The order of the cases does not affect the outcome.
        switch (tag) {
            // Worked example: the tag "layout/activity_aboutyiuxiu_0" yields
            // R.layout.activity_aboutyiuxiu. Passing that id to getDataBinder then produces a
            // CompanyIntroBinding.
            case "layout/activity_aboutyiuxiu_0":
                return R.layout.activity_aboutyiuxiu;
            case "layout/activity_accept_friend_0":
                return R.layout.activity_accept_friend;
            case "layout/activity_account_cancel_0":
                return R.layout.activity_account_cancel;
            case "layout/activity_accountsecurity_0":
                return R.layout.activity_accountsecurity;
            case "layout/activity_add_or_select_friend_0":
                return R.layout.activity_add_or_select_friend;
            case "layout/activity_addchatqun_0":
                return R.layout.activity_addchatqun;
            case "layout/activity_addfriend_applydetail_0":
                return R.layout.activity_addfriend_applydetail;
            case "layout/activity_addfriend_applyresultdetail_0":
                return R.layout.activity_addfriend_applyresultdetail;
            case "layout/activity_addfriends_search_0":
                return R.layout.activity_addfriends_search;
            case "layout/activity_addorupdate_usellymsg_0":
                return R.layout.activity_addorupdate_usellymsg;
            case "layout/activity_address_layout_0":
                return R.layout.activity_address_layout;
            case "layout/activity_all_report_0":
                return R.layout.activity_all_report;
            case "layout/activity_articlecamera_0":
                return R.layout.activity_articlecamera;
            case "layout/activity_articlecommendseach_0":
                return R.layout.activity_articlecommendseach;
            case "layout/activity_articlephotoedit_0":
                return R.layout.activity_articlephotoedit;
            case "layout/activity_backmoney_goodsdetail_0":
                return R.layout.activity_backmoney_goodsdetail;
            case "layout/activity_backmoney_goodshare_0":
                return R.layout.activity_backmoney_goodshare;
            case "layout/activity_backmoney_withdraw_0":
                return R.layout.activity_backmoney_withdraw;
            case "layout/activity_backmoney_withdrawhistorylist_0":
                return R.layout.activity_backmoney_withdrawhistorylist;
            case "layout/activity_banklist_0":
                return R.layout.activity_banklist;
            case "layout/activity_bansendexpritime_chat_0":
                return R.layout.activity_bansendexpritime_chat;
            case "layout/activity_bigimag_0":
                return R.layout.activity_bigimag;
            case "layout/activity_bindalibao_0":
                return R.layout.activity_bindalibao;
            case "layout/activity_cartorder_0":
                return R.layout.activity_cartorder;
            case "layout/activity_chat_allsearch_0":
                return R.layout.activity_chat_allsearch;
            case "layout/activity_chat_allsearch_detailslist_0":
                return R.layout.activity_chat_allsearch_detailslist;
            case "layout/activity_chat_allsearch_morelist_0":
                return R.layout.activity_chat_allsearch_morelist;
            case "layout/activity_chat_allsearch_userandrgourp_morelist_0":
                return R.layout.activity_chat_allsearch_userandrgourp_morelist;
            case "layout/activity_chat_askxiuke_0":
                return R.layout.activity_chat_askxiuke;
            case "layout/activity_chat_serviceuser_0":
                return R.layout.activity_chat_serviceuser;
            case "layout/activity_chat_shoporder_0":
                return R.layout.activity_chat_shoporder;
            case "layout/activity_chatbooklist_0":
                return R.layout.activity_chatbooklist;
            case "layout/activity_chatdetail_searchhome_0":
                return R.layout.activity_chatdetail_searchhome;
            case "layout/activity_chatdetails_searchbydatelist_0":
                return R.layout.activity_chatdetails_searchbydatelist;
            case "layout/activity_chatdetails_searchbygoodslist_0":
                return R.layout.activity_chatdetails_searchbygoodslist;
            case "layout/activity_chatdetails_searchbyimglist_0":
                return R.layout.activity_chatdetails_searchbyimglist;
            case "layout/activity_chatdetails_searchbymemberdetail_0":
                return R.layout.activity_chatdetails_searchbymemberdetail;
            case "layout/activity_chatdetails_searchlist_0":
                return R.layout.activity_chatdetails_searchlist;
            case "layout/activity_chatreport_0":
                return R.layout.activity_chatreport;
            case "layout/activity_chatsearch_bygroupmember_0":
                return R.layout.activity_chatsearch_bygroupmember;
            case "layout/activity_chatservice_remark_0":
                return R.layout.activity_chatservice_remark;
            case "layout/activity_chatservice_usellymsglist_manger_0":
                return R.layout.activity_chatservice_usellymsglist_manger;
            case "layout/activity_choose_goodshop_0":
                return R.layout.activity_choose_goodshop;
            case "layout/activity_commentlistdetail_0":
                return R.layout.activity_commentlistdetail;
            case "layout/activity_friend_qianming_0":
                return R.layout.activity_friend_qianming;
            case "layout/activity_friend_qr_code_0":
                return R.layout.activity_friend_qr_code;
            case "layout/activity_friendset_layout_0":
                return R.layout.activity_friendset_layout;
            case "layout/activity_fund_detail_0":
                return R.layout.activity_fund_detail;
            case "layout/activity_fund_detail_search_0":
                return R.layout.activity_fund_detail_search;
            case "layout/activity_gather_honey_0":
                return R.layout.activity_gather_honey;
            case "layout/activity_generalize_golds_0":
                return R.layout.activity_generalize_golds;
            case "layout/activity_group_chat_0":
                return R.layout.activity_group_chat;
            case "layout/activity_groupchat_detail_0":
                return R.layout.activity_groupchat_detail;
            case "layout/activity_groupchat_detail_service_0":
                return R.layout.activity_groupchat_detail_service;
            case "layout/activity_groupchat_detail_serviceuser_0":
                return R.layout.activity_groupchat_detail_serviceuser;
            case "layout/activity_groupchatscan_detail_0":
                return R.layout.activity_groupchatscan_detail;
            case "layout/activity_groupsmanage_0":
                return R.layout.activity_groupsmanage;
            case "layout/activity_handset_0":
                return R.layout.activity_handset;
            case "layout/activity_hot_0":
                return R.layout.activity_hot;
            case "layout/activity_keep_add_follow_0":
                return R.layout.activity_keep_add_follow;
            case "layout/activity_keep_detail_0":
                return R.layout.activity_keep_detail;
            case "layout/activity_livestream_xiukehome_0":
                return R.layout.activity_livestream_xiukehome;
            case "layout/activity_livestream_playing_0":
                return R.layout.activity_livestream_playing;
            case "layout/activity_local_life_order_0":
                return R.layout.activity_local_life_order;
            case "layout/activity_looklogistics_0":
                return R.layout.activity_looklogistics;
            case "layout/activity_manage_group_0":
                return R.layout.activity_manage_group;
            case "layout/activity_merit_detail_0":
                return R.layout.activity_merit_detail;
            case "layout/activity_my_browsing_record_0":
                return R.layout.activity_my_browsing_record;
            case "layout/activity_my_favorites_0":
                return R.layout.activity_my_favorites;
            case "layout/activity_my_shares_0":
                return R.layout.activity_my_shares;
            case "layout/activity_new_login_0":
                return R.layout.activity_new_login;
            case "layout/activity_online_retailers_order_0":
                return R.layout.activity_online_retailers_order;
            case "layout/activity_order_logistics_0":
                return R.layout.activity_order_logistics;
            case "layout/activity_order_search_0":
                return R.layout.activity_order_search;
            case "layout/activity_paymanager_0":
                return R.layout.activity_paymanager;
            case "layout/activity_paypass_yz_0":
                return R.layout.activity_paypass_yz;
            case "layout/activity_persondetail_chat_0":
                return R.layout.activity_persondetail_chat;
            case "layout/activity_persondetail_groupchat_0":
                return R.layout.activity_persondetail_groupchat;
            case "layout/activity_prizeuserlist_0":
                return R.layout.activity_prizeuserlist;
            case "layout/activity_rebate_0":
                return R.layout.activity_rebate;
            case "layout/activity_rebatemingxi_0":
                return R.layout.activity_rebatemingxi;
            case "layout/activity_search_all_goods_0":
                return R.layout.activity_search_all_goods;
            case "layout/activity_search_goodsshop_0":
                return R.layout.activity_search_goodsshop;
            case "layout/activity_select_pickatuser_0":
                return R.layout.activity_select_pickatuser;
            case "layout/activity_send_verify_0":
                return R.layout.activity_send_verify;
            case "layout/activity_setgroup_gg_0":
                return R.layout.activity_setgroup_gg;
            case "layout/activity_setnicknameremark_0":
                return R.layout.activity_setnicknameremark;
            case "layout/activity_setremarks_0":
                return R.layout.activity_setremarks;
            case "layout/activity_shopwebview_0":
                return R.layout.activity_shopwebview;
            case "layout/activity_tunhuo_record_0":
                return R.layout.activity_tunhuo_record;
            case "layout/activity_upmember_0":
                return R.layout.activity_upmember;
            case "layout/activity_usermanager_0":
                return R.layout.activity_usermanager;
            case "layout/activity_videopaly_0":
                return R.layout.activity_videopaly;
            case "layout/activity_webviewbindalitoken_0":
                return R.layout.activity_webviewbindalitoken;
            case "layout/activity_welfare_money_0":
                return R.layout.activity_welfare_money;
            case "layout/activity_xiukeliststream_0":
                return R.layout.activity_xiukeliststream;
            case "layout/activity_yorf_0":
                return R.layout.activity_yorf;
            case "layout/activity_youdiandiscount_0":
                return R.layout.activity_youdiandiscount;
            case "layout/activity_youhuijuan_0":
                return R.layout.activity_youhuijuan;
            case "layout/activity_zxing_layout_0":
                return R.layout.activity_zxing_layout;
            case "layout/applicant_success_layout_0":
                return R.layout.applicant_success_layout;
            case "layout/common_personui_topdetail_0":
                return R.layout.common_personui_topdetail;
            case "layout/common_title_bar_0":
                return R.layout.common_title_bar;
            case "layout/common_white_search_title_0":
                return R.layout.common_white_search_title;
            // This tag holds two numbers: the 1 that ends the layout name and the _0 suffix every
            // tag here shares. Exact matching keeps it apart from
            // "layout/common_white_search_title_0" and "layout/common_white_search_title2_0".
            case "layout/common_white_search_title1_0":
                return R.layout.common_white_search_title1;
            case "layout/common_white_search_title2_0":
                return R.layout.common_white_search_title2;
            case "layout/common_white_title_bar_0":
                return R.layout.common_white_title_bar;
            case "layout/common_yellow_title_bar_0":
                return R.layout.common_yellow_title_bar;
            case "layout/fragment_add_or_select_friend_0":
                return R.layout.fragment_add_or_select_friend;
            case "layout/fragment_add_or_select_group_0":
                return R.layout.fragment_add_or_select_group;
            case "layout/fragment_add_or_select_groupuserlist_0":
                return R.layout.fragment_add_or_select_groupuserlist;
            case "layout/fragment_all_goods_classify_0":
                return R.layout.fragment_all_goods_classify;
            case "layout/fragment_article_0":
                return R.layout.fragment_article;
            case "layout/fragment_articlecommend_0":
                return R.layout.fragment_articlecommend;
            case "layout/fragment_chat_records_list_0":
                return R.layout.fragment_chat_records_list;
            case "layout/fragment_chatallfriendslist_0":
                return R.layout.fragment_chatallfriendslist;
            case "layout/fragment_chatallgroupfriendslist_0":
                return R.layout.fragment_chatallgroupfriendslist;
            case "layout/fragment_chatallgroupslist_0":
                return R.layout.fragment_chatallgroupslist;
            case "layout/fragment_chatnewfriendslist_0":
                return R.layout.fragment_chatnewfriendslist;
            case "layout/fragment_coupon_list_0":
                return R.layout.fragment_coupon_list;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_hot_activity_jx_0":
                return R.layout.fragment_hot_activity_jx;
            case "layout/fragment_hot_activity_tj_0":
                return R.layout.fragment_hot_activity_tj;
            case "layout/fragment_hotdiscount_0":
                return R.layout.fragment_hotdiscount;
            case "layout/fragment_livestreamchoicelist_0":
                return R.layout.fragment_livestreamchoicelist;
            case "layout/fragment_livestreamlist_0":
                return R.layout.fragment_livestreamlist;
            case "layout/fragment_livestreamsavelist_0":
                return R.layout.fragment_livestreamsavelist;
            case "layout/fragment_message_huodong_0":
                return R.layout.fragment_message_huodong;
            case "layout/fragment_message_notice_0":
                return R.layout.fragment_message_notice;
            case "layout/fragment_message_tongzhi_0":
                return R.layout.fragment_message_tongzhi;
            case "layout/fragment_my_goodsfavorites_0":
                return R.layout.fragment_my_goodsfavorites;
            case "layout/fragment_my_livestreamxiukefavorites_0":
                return R.layout.fragment_my_livestreamxiukefavorites;
            case "layout/fragment_n_yuan_buy_0":
                return R.layout.fragment_n_yuan_buy;
            case "layout/fragment_new_my_0":
                return R.layout.fragment_new_my;
            case "layout/fragment_onesownshop_0":
                return R.layout.fragment_onesownshop;
            case "layout/fragment_order_all_0":
                return R.layout.fragment_order_all;
            case "layout/fragment_order_noevaluat_0":
                return R.layout.fragment_order_noevaluat;
            case "layout/fragment_order_noget_0":
                return R.layout.fragment_order_noget;
            case "layout/fragment_order_nopay_0":
                return R.layout.fragment_order_nopay;
            case "layout/fragment_order_noset_0":
                return R.layout.fragment_order_noset;
            case "layout/fragment_probation_0":
                return R.layout.fragment_probation;
            case "layout/fragment_return_all_0":
                return R.layout.fragment_return_all;
            case "layout/fragment_search_multiple_0":
                return R.layout.fragment_search_multiple;
            case "layout/fragment_search_otherclass_goods_0":
                return R.layout.fragment_search_otherclass_goods;
            case "layout/fragment_search_xiukeshop_0":
                return R.layout.fragment_search_xiukeshop;
            case "layout/fragment_seck_kill_list_0":
                return R.layout.fragment_seck_kill_list;
            case "layout/helpcenter_layout_0":
                return R.layout.helpcenter_layout;
            case "layout/include_articlecommend_search_0":
                return R.layout.include_articlecommend_search;
            // As with the title layouts above, the digit after rob is part of the layout name. So
            // "layout/include_capacity_rob1_0", "layout/include_capacity_rob2_0" and
            // "layout/include_capacity_rob5_0" resolve to three different ids.
            case "layout/include_capacity_rob1_0":
                return R.layout.include_capacity_rob1;
            case "layout/include_capacity_rob2_0":
                return R.layout.include_capacity_rob2;
            case "layout/include_capacity_rob5_0":
                return R.layout.include_capacity_rob5;
            case "layout/include_chatlist_toptitle_0":
                return R.layout.include_chatlist_toptitle;
            // The login include layouts have their own tags. A tag found on the root of an
            // included login section resolves to that include's id, not to the id of the screen
            // around it.
            case "layout/include_codelogin_lay_0":
                return R.layout.include_codelogin_lay;
            case "layout/include_common_header_0":
                return R.layout.include_common_header;
            case "layout/include_common_header_shop_0":
                return R.layout.include_common_header_shop;
            case "layout/include_home_header_0":
                return R.layout.include_home_header;
            case "layout/include_lay_goodsdetail_three_0":
                return R.layout.include_lay_goodsdetail_three;
            case "layout/include_laybackmoney_goodsdetail_bottom_0":
                return R.layout.include_laybackmoney_goodsdetail_bottom;
            case "layout/include_laybackmoney_goodsdetail_one_0":
                return R.layout.include_laybackmoney_goodsdetail_one;
            case "layout/include_laybackmoney_goodsdetail_two_0":
                return R.layout.include_laybackmoney_goodsdetail_two;
            case "layout/include_loading_or_error_0":
                return R.layout.include_loading_or_error;
            case "layout/include_login_bottom_0":
                return R.layout.include_login_bottom;
            case "layout/include_passlogin_lay_0":
                return R.layout.include_passlogin_lay;
            case "layout/include_toutiao_home_0":
                return R.layout.include_toutiao_home;
            case "layout/item_card_yorf_0":
                return R.layout.item_card_yorf;
            case "layout/item_chatlist_rec_top_0":
                return R.layout.item_chatlist_rec_top;
            case "layout/item_hot_activity_recommend_category_child_0":
                return R.layout.item_hot_activity_recommend_category_child;
            case "layout/item_hot_activity_jx_category_0":
                return R.layout.item_hot_activity_jx_category;
            case "layout/item_hot_activity_tj_category_0":
                return R.layout.item_hot_activity_tj_category;
            case "layout/item_n_yuan_fenlei_rec_0":
                return R.layout.item_n_yuan_fenlei_rec;
            case "layout/item_livestream_classitem_0":
                return R.layout.item_livestream_classitem;
            case "layout/item_livestream_savefollow_0":
                return R.layout.item_livestream_savefollow;
            case "layout/item_livestream_xiukehome_goods_0":
                return R.layout.item_livestream_xiukehome_goods;
            case "layout/item_logisticsdetail_0":
                return R.layout.item_logisticsdetail;
            case "layout/item_my_favorite_goods_0":
                return R.layout.item_my_favorite_goods;
            case "layout/item_my_favorite_zuji_goods_0":
                return R.layout.item_my_favorite_zuji_goods;
            case "layout/item_my_favorite_zuji_goods_title_0":
                return R.layout.item_my_favorite_zuji_goods_title;
            case "layout/pop_delete_0":
                return R.layout.pop_delete;
            case "layout/pup_top_category_choose_0":
                return R.layout.pup_top_category_choose;
            // item_my_livestreamxiuke_favorite comes after pup_top_category_choose here but sits
            // among the item_ entries in getDataBinder. Neither switch depends on order, so moving
            // either entry is harmless as long as the tag string and the id stay paired.
            case "layout/item_my_livestreamxiuke_favorite_0":
                return R.layout.item_my_livestreamxiuke_favorite;
            case "layout/item_welfare_list_0":
                return R.layout.item_welfare_list;
            case "layout/nodata_layout_0":
                return R.layout.nodata_layout;
            case "layout/order_list_header_search_view_0":
                return R.layout.order_list_header_search_view;
            case "layout/pop_articleitem_close_0":
                return R.layout.pop_articleitem_close;
        }
        // Unknown tags fall through to 0, the same value given for null, so the caller cannot tell
        // the two cases apart from the result. Keep this switch and the one in getDataBinder
        // listing the same layouts. An entry added to only one of them would leave a tag that
        // resolves to an id with no binding, or a binding that no tag can reach.
        return 0;
    }

    /**
     * Converts an id to a name, but returns null for any id passed in, valid or not. A caller that
     * puts the result into a message or a log must handle null.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
