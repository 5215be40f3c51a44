/*
 * Turns a layout resource id and its inflated root into the matching binding class, for the 26
 * layouts of the ec_connect screens. It goes through two steps: the R.layout id picks a local
 * number 1 to 26 from INTERNAL_LAYOUT_ID_LOOKUP, then a switch on that number checks the root's
 * tag and builds the binding. getLayoutId goes the other way, from a tag string to the R.layout
 * id. convertBrIdToString gives the name of a BR variable id. An unknown layout or id yields null
 * or 0, while a known layout with a missing or mismatched tag throws.
 */
package li.yapp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;
import li.yapp.sdk.databinding.CellEcConnectCategoryChildBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectCategoryParentBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectColorVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectLabelBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectListGridBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectRelatedItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchChildBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchHistoryItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSearchRefineItemBindingImpl;
import li.yapp.sdk.databinding.CellEcConnectSizeVariationItemBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailDescriptionBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailLabelBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailMessageBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailPriceBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailShareBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailStockBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailTitleBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailImageBindingImpl;
import li.yapp.sdk.databinding.ContentEcconnectDetailVariationBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectCategoryBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectCategoryChildBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectDescriptionBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectItemDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectListBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectSearchBindingImpl;
import li.yapp.sdk.databinding.FragmentEcConnectSearchSelectBindingImpl;

/**
 * The app module's data-binding mapper, as the data-binding compiler generates it: it makes the
 * binding of a data-binding layout from the layout tag ("layout/NAME_0") of the inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for an absent key, so 0 can stand for "not a layout of this mapper".
   */
  private static final int LAYOUT_CELLECCONNECTCATEGORYCHILD = 1;

  private static final int LAYOUT_CELLECCONNECTCATEGORYPARENT = 2;

  private static final int LAYOUT_CELLECCONNECTCOLORVARIATIONITEM = 3;

  private static final int LAYOUT_CELLECCONNECTLABEL = 4;

  private static final int LAYOUT_CELLECCONNECTLISTGRID = 5;

  private static final int LAYOUT_CELLECCONNECTRELATEDITEM = 6;

  private static final int LAYOUT_CELLECCONNECTSEARCHCHILD = 7;

  private static final int LAYOUT_CELLECCONNECTSEARCHHISTORYITEM = 8;

  private static final int LAYOUT_CELLECCONNECTSEARCHREFINEITEM = 9;

  private static final int LAYOUT_CELLECCONNECTSIZEVARIATIONITEM = 10;

  private static final int LAYOUT_CONTENTECCONNECTDETAILDESCRIPTION = 11;

  private static final int LAYOUT_CONTENTECCONNECTDETAILLABEL = 12;

  private static final int LAYOUT_CONTENTECCONNECTDETAILMESSAGE = 13;

  private static final int LAYOUT_CONTENTECCONNECTDETAILPRICE = 14;

  private static final int LAYOUT_CONTENTECCONNECTDETAILSHARE = 15;

  private static final int LAYOUT_CONTENTECCONNECTDETAILSTOCK = 16;

  private static final int LAYOUT_CONTENTECCONNECTDETAILTITLE = 17;

  private static final int LAYOUT_CONTENTECCONNECTDETAILVARIATION = 18;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORY = 19;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD = 20;

  private static final int LAYOUT_FRAGMENTECCONNECTDESCRIPTION = 21;

  private static final int LAYOUT_FRAGMENTECCONNECTITEMDETAIL = 22;

  private static final int LAYOUT_FRAGMENTECCONNECTLIST = 23;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCH = 24;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCHSELECT = 25;

  /**
   * The image layout takes the last number, 26, although the static block and the switch list it
   * among the other detail layouts. Only the pairing of number and layout matters, not the order
   * of declaration.
   */
  private static final int LAYOUT_CONTENTECCONNECTDETAILIMAGE = 26;

  /**
   * Maps R.layout ids to the local numbers above; the 26 given to the constructor matches the 26
   * entries, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put links one R.layout id to its local number. A layout missing here makes
    // getDataBinder return null for it even though a case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_category_child, LAYOUT_CELLECCONNECTCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_category_parent, LAYOUT_CELLECCONNECTCATEGORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_color_variation_item, LAYOUT_CELLECCONNECTCOLORVARIATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_label, LAYOUT_CELLECCONNECTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_list_grid, LAYOUT_CELLECCONNECTLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_related_item, LAYOUT_CELLECCONNECTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_search_child, LAYOUT_CELLECCONNECTSEARCHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_search_history_item, LAYOUT_CELLECCONNECTSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_search_refine_item, LAYOUT_CELLECCONNECTSEARCHREFINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.cell_ec_connect_size_variation_item, LAYOUT_CELLECCONNECTSIZEVARIATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_description, LAYOUT_CONTENTECCONNECTDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_label, LAYOUT_CONTENTECCONNECTDETAILLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_message, LAYOUT_CONTENTECCONNECTDETAILMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_price, LAYOUT_CONTENTECCONNECTDETAILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_share, LAYOUT_CONTENTECCONNECTDETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_stock, LAYOUT_CONTENTECCONNECTDETAILSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_title, LAYOUT_CONTENTECCONNECTDETAILTITLE);
    // The image layout is added among the other detail layouts, but with its own number 26.
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_image, LAYOUT_CONTENTECCONNECTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.content_ecconnect_detail_variation, LAYOUT_CONTENTECCONNECTDETAILVARIATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_category, LAYOUT_FRAGMENTECCONNECTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_category_child, LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_description, LAYOUT_FRAGMENTECCONNECTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_item_detail, LAYOUT_FRAGMENTECCONNECTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_list, LAYOUT_FRAGMENTECCONNECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_search, LAYOUT_FRAGMENTECCONNECTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(li.yapp.sdk.R.layout.fragment_ec_connect_search_select, LAYOUT_FRAGMENTECCONNECTSEARCHSELECT);
  }

  /**
   * Builds the binding for a single-root layout. For example, with R.layout.cell_ec_connect_label
   * the lookup gives 4. The root's tag must then equal "layout/cell_ec_connect_label_0", and a
   * CellEcConnectLabelBindingImpl is returned. Any other tag on that root throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table gets 0 here, so the method returns null without reading the
    // view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; an untagged root of one of them is rejected with a
      // RuntimeException instead of yielding null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/<name>_0". The string is compared with
      // equals, so a tag of another type never matches and goes to the exception.
      switch(localizedLayoutId) {
        // Case order does not matter: each constant appears once, and each case returns or throws.
        case  LAYOUT_CELLECCONNECTCATEGORYCHILD: {
          if ("layout/cell_ec_connect_category_child_0".equals(tag)) {
            return new CellEcConnectCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCATEGORYPARENT: {
          if ("layout/cell_ec_connect_category_parent_0".equals(tag)) {
            return new CellEcConnectCategoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCOLORVARIATIONITEM: {
          if ("layout/cell_ec_connect_color_variation_item_0".equals(tag)) {
            return new CellEcConnectColorVariationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_color_variation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLABEL: {
          if ("layout/cell_ec_connect_label_0".equals(tag)) {
            return new CellEcConnectLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_label is invalid. Received: " + tag);
        }
        // Same rule for the grid cell: the matching tag gives a CellEcConnectListGridBindingImpl,
        // and any other tag throws with the received value in the message.
        case  LAYOUT_CELLECCONNECTLISTGRID: {
          if ("layout/cell_ec_connect_list_grid_0".equals(tag)) {
            return new CellEcConnectListGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_list_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTRELATEDITEM: {
          if ("layout/cell_ec_connect_related_item_0".equals(tag)) {
            return new CellEcConnectRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHCHILD: {
          if ("layout/cell_ec_connect_search_child_0".equals(tag)) {
            return new CellEcConnectSearchChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHHISTORYITEM: {
          if ("layout/cell_ec_connect_search_history_item_0".equals(tag)) {
            return new CellEcConnectSearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSEARCHREFINEITEM: {
          if ("layout/cell_ec_connect_search_refine_item_0".equals(tag)) {
            return new CellEcConnectSearchRefineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_search_refine_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSIZEVARIATIONITEM: {
          if ("layout/cell_ec_connect_size_variation_item_0".equals(tag)) {
            return new CellEcConnectSizeVariationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_size_variation_item is invalid. Received: " + tag);
        }
        // The detail-page content layouts begin here. Each binding class is named after its
        // layout, and the tag holds the layout's file name.
        case  LAYOUT_CONTENTECCONNECTDETAILDESCRIPTION: {
          if ("layout/content_ecconnect_detail_description_0".equals(tag)) {
            return new ContentEcconnectDetailDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILLABEL: {
          if ("layout/content_ecconnect_detail_label_0".equals(tag)) {
            return new ContentEcconnectDetailLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILMESSAGE: {
          if ("layout/content_ecconnect_detail_message_0".equals(tag)) {
            return new ContentEcconnectDetailMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILPRICE: {
          if ("layout/content_ecconnect_detail_price_0".equals(tag)) {
            return new ContentEcconnectDetailPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_price is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILSHARE: {
          if ("layout/content_ecconnect_detail_share_0".equals(tag)) {
            return new ContentEcconnectDetailShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_share is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILSTOCK: {
          if ("layout/content_ecconnect_detail_stock_0".equals(tag)) {
            return new ContentEcconnectDetailStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_stock is invalid. Received: " + tag);
        }
        // The case for local number 26 sits between stock and title; a switch finds it by value,
        // not by position.
        case  LAYOUT_CONTENTECCONNECTDETAILIMAGE: {
          if ("layout/content_ecconnect_detail_image_0".equals(tag)) {
            return new ContentEcconnectDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILTITLE: {
          if ("layout/content_ecconnect_detail_title_0".equals(tag)) {
            return new ContentEcconnectDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILVARIATION: {
          if ("layout/content_ecconnect_detail_variation_0".equals(tag)) {
            return new ContentEcconnectDetailVariationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ecconnect_detail_variation is invalid. Received: " + tag);
        }
        // The fragment layouts begin here, with the same tag check as the cells.
        case  LAYOUT_FRAGMENTECCONNECTCATEGORY: {
          if ("layout/fragment_ec_connect_category_0".equals(tag)) {
            return new FragmentEcConnectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD: {
          if ("layout/fragment_ec_connect_category_child_0".equals(tag)) {
            return new FragmentEcConnectCategoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTDESCRIPTION: {
          if ("layout/fragment_ec_connect_description_0".equals(tag)) {
            return new FragmentEcConnectDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTITEMDETAIL: {
          if ("layout/fragment_ec_connect_item_detail_0".equals(tag)) {
            return new FragmentEcConnectItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTLIST: {
          if ("layout/fragment_ec_connect_list_0".equals(tag)) {
            return new FragmentEcConnectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCH: {
          if ("layout/fragment_ec_connect_search_0".equals(tag)) {
            return new FragmentEcConnectSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search is invalid. Received: " + tag);
        }
        // The last case; after the switch only unknown layouts remain.
        case  LAYOUT_FRAGMENTECCONNECTSEARCHSELECT: {
          if ("layout/fragment_ec_connect_search_select_0".equals(tag)) {
            return new FragmentEcConnectSearchSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case either returns or
    // throws.
    return null;
  }

  /**
   * Builds the binding for a layout inflated as several root views, with the tag read from the
   * first root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; a missing tag on it throws even though no binding
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout the method checks the first root's tag and
      // then returns null; none of the 26 layouts is built from several roots here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Resolves a tag such as "layout/fragment_ec_connect_list_0" to
   * R.layout.fragment_ec_connect_list. A null tag, or a tag not among the 26 keys, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null result from the map means an unknown tag and becomes 0 below rather than an unboxing
    // failure.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, from 0 ("_all") to 5 ("viewModel"), the same numbers as
   * the BR class. Any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested class, so the table is filled only when convertBrIdToString first touches sKeys, not
   * when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys and names must stay equal to the BR constants (for example cell = 1), or a lookup
      // returns the wrong variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "cell");
      sKeys.put(2, "child");
      sKeys.put(3, "history");
      sKeys.put(4, "item");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also filled on first use only. Its keys are the same tag
   * strings that getDataBinder accepts, so a tag resolved here also passes the check in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and its value is that layout's
      // R.layout id.
      sKeys.put("layout/cell_ec_connect_category_child_0", li.yapp.sdk.R.layout.cell_ec_connect_category_child);
      sKeys.put("layout/cell_ec_connect_category_parent_0", li.yapp.sdk.R.layout.cell_ec_connect_category_parent);
      sKeys.put("layout/cell_ec_connect_color_variation_item_0", li.yapp.sdk.R.layout.cell_ec_connect_color_variation_item);
      sKeys.put("layout/cell_ec_connect_label_0", li.yapp.sdk.R.layout.cell_ec_connect_label);
      sKeys.put("layout/cell_ec_connect_list_grid_0", li.yapp.sdk.R.layout.cell_ec_connect_list_grid);
      sKeys.put("layout/cell_ec_connect_related_item_0", li.yapp.sdk.R.layout.cell_ec_connect_related_item);
      sKeys.put("layout/cell_ec_connect_search_child_0", li.yapp.sdk.R.layout.cell_ec_connect_search_child);
      sKeys.put("layout/cell_ec_connect_search_history_item_0", li.yapp.sdk.R.layout.cell_ec_connect_search_history_item);
      sKeys.put("layout/cell_ec_connect_search_refine_item_0", li.yapp.sdk.R.layout.cell_ec_connect_search_refine_item);
      sKeys.put("layout/cell_ec_connect_size_variation_item_0", li.yapp.sdk.R.layout.cell_ec_connect_size_variation_item);
      sKeys.put("layout/content_ecconnect_detail_description_0", li.yapp.sdk.R.layout.content_ecconnect_detail_description);
      sKeys.put("layout/content_ecconnect_detail_label_0", li.yapp.sdk.R.layout.content_ecconnect_detail_label);
      sKeys.put("layout/content_ecconnect_detail_message_0", li.yapp.sdk.R.layout.content_ecconnect_detail_message);
      sKeys.put("layout/content_ecconnect_detail_price_0", li.yapp.sdk.R.layout.content_ecconnect_detail_price);
      sKeys.put("layout/content_ecconnect_detail_share_0", li.yapp.sdk.R.layout.content_ecconnect_detail_share);
      sKeys.put("layout/content_ecconnect_detail_stock_0", li.yapp.sdk.R.layout.content_ecconnect_detail_stock);
      sKeys.put("layout/content_ecconnect_detail_title_0", li.yapp.sdk.R.layout.content_ecconnect_detail_title);
    // The image layout's entry, keyed and valued like all the others.
    sKeys.put("layout/content_ecconnect_detail_image_0", li.yapp.sdk.R.layout.content_ecconnect_detail_image);
      sKeys.put("layout/content_ecconnect_detail_variation_0", li.yapp.sdk.R.layout.content_ecconnect_detail_variation);
      sKeys.put("layout/fragment_ec_connect_category_0", li.yapp.sdk.R.layout.fragment_ec_connect_category);
      sKeys.put("layout/fragment_ec_connect_category_child_0", li.yapp.sdk.R.layout.fragment_ec_connect_category_child);
      sKeys.put("layout/fragment_ec_connect_description_0", li.yapp.sdk.R.layout.fragment_ec_connect_description);
      sKeys.put("layout/fragment_ec_connect_item_detail_0", li.yapp.sdk.R.layout.fragment_ec_connect_item_detail);
      sKeys.put("layout/fragment_ec_connect_list_0", li.yapp.sdk.R.layout.fragment_ec_connect_list);
      sKeys.put("layout/fragment_ec_connect_search_0", li.yapp.sdk.R.layout.fragment_ec_connect_search);
      sKeys.put("layout/fragment_ec_connect_search_select_0", li.yapp.sdk.R.layout.fragment_ec_connect_search_select);
    }
  }
}
