/*
 * Draws a divider line between RecyclerView items and reserves the room it needs. getItemOffsets
 * adds the thickness below each item when orientation is 1, or to its right otherwise. onDraw
 * paints the tinted ShapeDrawable into that same space. Both ask shouldDrawDivider, so the
 * reserved space and the drawn line always match. The color, thickness, insets and whether the
 * last item gets a divider are read from the material divider theme attributes in the constructor.
 * tempRect is reused for every child, so drawing allocates no rectangles.
 */
package app.ui.decor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.plumewifi.plume.R;

import java.util.WeakHashMap;

import drawables.TintHelper;

import resources.ColorResolver;

import styling.Styleables;

import theme.ThemedAttributes;

import viewsupport.ViewHelper;
import viewsupport.ViewMetadata;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
   public final Rect tempRect = new Rect();
   public Drawable divider;
   public int color;
   public int thickness;
   public int insetStart;
   public int insetEnd;
   /**
    * When false, the adapter's last item gets no space and no line.
    */
   public boolean lastItemDecorated;
   /**
    * 1 means vertical. getItemOffsets and onDraw treat any other value as horizontal.
    */
   public int orientation;

   public DividerItemDecoration(Context context) {
      // Attributes resolve through materialDividerStyle, with the MaterialDivider style as the
      // default. The numeric indices below address entries of Styleables.DividerAttributes.
      TypedArray attributes = ThemedAttributes.obtainStyledAttributes(context, null, Styleables.DividerAttributes, R.attr.materialDividerStyle, R.style.Widget_MaterialComponents_MaterialDivider);
      this.color = ColorResolver.getColorStateList(context, attributes, 0).getDefaultColor();
      // When attribute 3 is not set, the thickness falls back to the material_divider_thickness
      // dimension.
      this.thickness = attributes.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.material_divider_thickness));
      this.insetStart = attributes.getDimensionPixelOffset(2, 0);
      this.insetEnd = attributes.getDimensionPixelOffset(1, 0);
      this.lastItemDecorated = attributes.getBoolean(4, true);
      // Every value is read before recycling, because the TypedArray must not be used afterwards.
      attributes.recycle();
      // A ShapeDrawable without a shape fills its whole bounds, so the bounds set in onDraw give
      // the exact rectangle of the line.
      this.divider = new ShapeDrawable();
      Drawable drawable = this.divider;
      int tint = this.color;
      this.color = tint;
      TintHelper.ResourceStateCache.setTint(drawable, tint);
      this.orientation = 1;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // RecyclerView reuses outRect, so it is cleared first. Items that get no divider then get no
      // offset.
      outRect.set(0, 0, 0, 0);
      if (this.shouldDrawDivider(parent, view)) {
         if (this.orientation == 1) {
            outRect.bottom = this.thickness;
         } else {
            outRect.right = this.thickness;
         }
      }

   }

   @Override
   public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
      // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
      if (parent.getLayoutManager() != null) {
         int start;
         int end;
         if (1 == this.orientation) {
            // Vertical list: a line along the bottom of each item.
            canvas.save();
            // When clipping to padding, the line runs only across the content area, and the clip
            // keeps it out of the padding.
            if (parent.getClipToPadding()) {
               start = parent.getPaddingLeft();
               end = parent.getWidth() - parent.getPaddingRight();
               canvas.clipRect(start, parent.getPaddingTop(), end, parent.getHeight() - parent.getPaddingBottom());
            } else {
               end = parent.getWidth();
               start = 0;
            }

            WeakHashMap<View, ViewMetadata> viewMetadata = ViewHelper.metadataByView;
            boolean isRtl;
            // Direction 1 is right-to-left, and then the start and end insets swap sides. Example:
            // width 400, no padding, insetStart 16, insetEnd 0. Left-to-right draws from 16 to
            // 400, and right-to-left draws from 0 to 384.
            if (ViewHelper.LayoutDirections.getLayoutDirection(parent) == 1) {
               isRtl = true;
            } else {
               isRtl = false;
            }

            int left = start + (isRtl ? this.insetEnd : this.insetStart);
            int right = end - (isRtl ? this.insetStart : this.insetEnd);
            int childCount = parent.getChildCount();

            for(int i = 0; i < childCount; ++i) {
               View child = parent.getChildAt(i);
               if (this.shouldDrawDivider(parent, child)) {
                  parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.tempRect);
                  // Adding the translation makes the line move with items as they animate. The
                  // line fills the bottom of the decorated bounds, which is the space reserved in
                  // getItemOffsets. Example: bottom 120 and thickness 2 give top 118.
                  int bottom = this.tempRect.bottom + Math.round(child.getTranslationY());
                  int top = bottom - this.thickness;
                  this.divider.setBounds(left, top, right, bottom);
                  this.divider.draw(canvas);
               }
            }

            canvas.restore();
         } else {
            // Horizontal list: a line along the right edge of each item.
            canvas.save();
            if (parent.getClipToPadding()) {
               start = parent.getPaddingTop();
               end = parent.getHeight() - parent.getPaddingBottom();
               canvas.clipRect(parent.getPaddingLeft(), start, parent.getWidth() - parent.getPaddingRight(), end);
            } else {
               end = parent.getHeight();
               start = 0;
            }

            // Insets apply to top and bottom with no right-to-left swap, because layout direction
            // only flips the horizontal axis.
            start += this.insetStart;
            end -= this.insetEnd;
            int childCount = parent.getChildCount();

            for(int i = 0; i < childCount; ++i) {
               View child = parent.getChildAt(i);
               if (this.shouldDrawDivider(parent, child)) {
                  parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.tempRect);
                  // The line takes the right edge of the decorated bounds, shifted by
                  // translationX, the same way the vertical branch uses the bottom.
                  int right = this.tempRect.right + Math.round(child.getTranslationX());
                  int left = right - this.thickness;
                  this.divider.setBounds(left, start, right, end);
                  this.divider.draw(canvas);
               }
            }

            canvas.restore();
         }

      }
   }

   public final boolean shouldDrawDivider(RecyclerView parent, View child) {
      // Position -1 means the child is not bound to an adapter item, for example while it is being
      // removed, and such a child never gets a divider.
      int position = parent.getChildAdapterPosition(child);
      RecyclerView.Adapter adapter = parent.getAdapter();
      boolean isLastItem;
      if (adapter != null && position == adapter.getItemCount() - 1) {
         isLastItem = true;
      } else {
         isLastItem = false;
      }

      // Example: with 5 items and lastItemDecorated false, position 4 gives false and position 3
      // gives true. With no adapter, isLastItem stays false, so any valid position gets a divider.
      return position == -1 ? false : !isLastItem || this.lastItemDecorated;
   }
}
