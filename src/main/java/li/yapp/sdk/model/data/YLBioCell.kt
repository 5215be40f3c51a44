package li.yapp.sdk.model.data

import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.model.gson.YLLink

/**
 * Each cell carries its own link, texts, accessory, look and media. widthFraction is the only
 * mutable member, so list code can change a cell's width share after the cell is built.
 */
interface YLBioCell {

	/**
	 * Visibility is worked out once at construction from string: an empty string gives View.GONE,
	 * so a cell can drop a title or body without it taking up layout space. size has no default
	 * and must always be given.
	 */
	data class Text (
		/** 文字列 */
		val string: String = "",
		/** テキスト・サイズ (sp) */
		val size: Float,
		/** テキスト・カラー */
		val color: Int = Color.BLACK,
		/** テキスト・アライメント */
		val gravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
	) {
		/** テキストの可視属性 */
		val visibility = if (string.isEmpty()) View.GONE else View.VISIBLE
	}

	/** セルの外枠 */
	data class Border(
		/** 枠の幅 */
		val width: Rect = Rect(),
		/** 枠の色 */
		val color: Int = 0,
	)

	/** アクセサリー・ビュー */
	data class Accessory(
		/** アクセサリーの画像URL */
		val imageUrl: String = "",
		/** アクセサリーの高さ */
		val imageHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
		/** アクセサリーのアスペクト比 */
		val imageRatio: Float = 1f,
		/** アクセサリーのフィルター色 */
		val imageFilterColor: Int = Color.TRANSPARENT,
		/** テキスト・アクセサリー */
		val text: Text = Text(string = "", size = 13f, color = Color.TRANSPARENT),
	) {
		/** テキスト・アクセサリー -- 文字の長さ > 0 の場合に背景を表示する */
		val hasBackground = text.string.isNotEmpty()
		/** ビュー -- テキストも画像もない場合は非表示（可視属性） */
		val visibility = if (text.visibility == View.GONE && imageUrl.isEmpty()) View.GONE else View.VISIBLE
	}

	/**
	 * Holds only spacing, color, corner and elevation values; it has no content, so every cell
	 * kind can share it. Default is a transparent, flat cell with zero padding, margin and radius.
	 */
	data class CellAppearance (
		/** 背景色 */
		val backgroundColor: Int = Color.TRANSPARENT,
		/** 余白 */
		val padding: Rect = Rect(),
		/** 外部マージン */
		val margin: Rect = Rect(),
		/** 角丸半径 */
		val cornerRadius: Float = 0f,
		/** 浮き上がり */
		val elevation: Int = 0,
	)

	/** リンク */
	val link: YLLink
	/** タイトル */
	val title: Text
	/** 本文 */
	val body: Text
	/** アクセサリー */
	val accessory: Accessory
	/** セルの外観 */
	val cellAppearance: CellAppearance
	/** 枠線 */
	val border: Border
	/** 画像 */
	val imageUrl: String
	/** 画像角丸半径 */
	val imageCornerRadius: Float
	/** 動画の種類 */
	val videoType: String
	/** 動画URL */
	val videoUrl: String
	/** リストに対する幅の割合 */
	var widthFraction: Float
}
