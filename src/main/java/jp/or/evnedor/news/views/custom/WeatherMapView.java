/*
 * Draws the map of the current region stretched over the whole view, with one overlay box per
 * weather forecast showing a background image, a weather icon, precipitation, temperature and the
 * region title. A tap is turned into a region code by reading the alpha of the matching pixel in a
 * companion tap bitmap, and that code selects a child of the current region. Changing the region
 * reloads both bitmaps through loadBitmaps. That calls resizeMap, which takes scale from view
 * width over map width, resizes the three text paints and rebuilds every WeatherArea, because all
 * box and text positions are computed with scale. setWeatherData replaces the forecast list, and
 * listeners are told about each region change.
 */
package jp.or.evnedor.news.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.or.evnedor.news.R;

import app.viewmodel.WeatherForecast;
import app.viewmodel.DailyWeatherInfo;
import app.viewmodel.CategoryNode;

import app.weather.ForecastIconResolver;

/**
 * {@link View}
 * 地図による天気情報を表示する
 */
public class WeatherMapView extends View {
    
    /** 地図を表示する {@link Bitmap} */
    public Bitmap mapBitmap;

    /** タップされた地域を判定するための {@link Bitmap} */
    public Bitmap tapBitmap;

    /** 情報を表示する背景の {@link Bitmap} */
    public Bitmap backgroundBitmap;

    /** キャッシュされた天気アイコンの {@link Bitmap} */
    public final Map<String, Bitmap> bitmapCache = new HashMap<>();

    /** 地図描画で使用するソース {@link Rect} */
    public Rect sourceRect;

    /** 地図描画で使用するデスティネーション {@link Rect} */
    public Rect destRect;

    /** 地図を描画するための {@link Paint} */
    public Paint mapPaint;
    
    /** 地域名を表示するための {@link Paint} */
    public Paint labelPaint;

    /** 気温を表示するための {@link Paint} */
    public Paint valuePaint;

    /** 降水量を表示するための {@link  Paint} */
    public Paint namePaint;
    
    /** イベントを受け取るリスナー */
    public WeatherAreaListener listener;

    /** 地域の描画倍率 */
    public float scale = 1.0f;
    
    /** 現在選択されている地域 */
    public CategoryNode currentArea;

    /** 天気予報のリスト */
    public List<WeatherForecast> weatherAreas = new ArrayList<>();

    /** 天気予報ごとの地域の表示情報 */
    public Map<WeatherForecast, WeatherArea> areaItems = new HashMap<>();
    
    /**
     * イベントリスナー
     */
    public interface WeatherAreaListener {

        /**
         * 地域が選択された
         *
         * @param area 選択された {@link MapArea}
         */
        void onWeatherAreaChanged(CategoryNode area);
    }

    /**
     * 地域の情報
     */
    public class WeatherArea {

        /** 地域の矩形 */
        public final Rect areaRect;

        /** 地域を表すアイコンの矩形 */
        public final Rect iconRect;
        
        /** 地域名のX座標 */
        public final float labelX;
        
        /** 地域名のY座標 */
        public final float labelY;

        /** 降水量のX座標 */
        public final float nameX;
        
        /** 降水量のY座標 */
        public final float nameY;

        /** 気温のX座標 */
        public final float valueX;

        /** 気温のY座標 */
        public final float valueY;

        /**
         * コンストラクタ
         *
         * @param forecast 予報情報
         */
        public WeatherArea(WeatherForecast forecast) {

            super();
            
            // WeatherArea is an inner class that reads the outer scale, backgroundBitmap and
            // paints, so it must be built after those are set. It is rebuilt whenever scale
            // changes.
            final DailyWeatherInfo vm = forecast.getSelectedWeather();
            // The area box is computed first because the icon and all three text positions are
            // placed relative to it.
            areaRect = computeAreaRect(forecast);
            iconRect = computeIconRect(areaRect);
            
            final WeatherArea.TextPosition labelPosition = computeLabelPosition(forecast, areaRect);
            labelX = labelPosition.getX();
            labelY = labelPosition.getY();

            final WeatherArea.TextPosition namePosition = computeNamePosition(vm, areaRect);
            nameX = namePosition.getX();
            nameY = namePosition.getY();

            final WeatherArea.TextPosition valuePosition = computeValuePosition(vm, areaRect);
            valueX = valuePosition.getX();
            valueY = valuePosition.getY();
        }

        /**
         * 地域名を表示する位置を計算する
         *
         * @param forecast 予報情報
         * @param areaRect 地域領域のRect
         * @return 計算した座標
         */
        public final WeatherArea.TextPosition computeLabelPosition(
                WeatherForecast forecast,
                Rect areaRect
        ) {

            final Rect rect = new Rect();
            labelPaint.getTextBounds(forecast.getTitle(), 0, forecast.getTitle().length(), rect);
            // The halving is done in int arithmetic before the result becomes a float. For
            // example, left 100, right 300 and text width 81 give 200 - 40 = 160.
            final float x = (areaRect.left + areaRect.right) / 2 - rect.width() / 2;
            // At scale 1 the margin is 8 px; at scale 0.5 it is 4.
            final int margin = (int) (8 * scale);
            final float y;
            // TOP centres the title half a text height above the box's top edge, and every other
            // position places it below the bottom edge. Subtracting (descent + ascent) / 2 turns
            // that vertical centre into a baseline, because ascent is negative.
            switch (forecast.getPosition()) {
                case TOP:
                    y = (areaRect.top + areaRect.top - rect.height()) / 2 - (labelPaint.descent() + labelPaint.ascent()) / 2 - margin;
                    break;
                default:
                    y = (areaRect.bottom + areaRect.bottom + rect.height()) / 2 - (labelPaint.descent() + labelPaint.ascent()) / 2 + margin;
                    break;
            }

            return new WeatherArea.TextPosition(x, y);
        }

        /**
         * 地域の情報を表示する範囲を計算する
         *
         * @param forecast 予報情報
         * @return 計算した範囲のRect
         */
        public final Rect computeAreaRect(WeatherForecast forecast) {

            // The box is the background bitmap's size times scale, and its offset is getIconResId
            // and getLabelResId times scale. With a 246x153 bitmap at scale 0.5, the box is
            // 123x76, because the cast to int truncates 76.5.
            final int width = (int) (backgroundBitmap.getWidth() * scale);
            final int height = (int) (backgroundBitmap.getHeight() * scale);
            final int x = (int) (forecast.getIconResId() * scale);
            final int y = (int) (forecast.getLabelResId() * scale);

            return new Rect(x, y, width + x, height + y);
        }

        /**
         * アイコンを表示する範囲を計算する
         *
         * @param areaRect アイコンを表示する範囲のRect
         * @return 計算した範囲のRect
         */
        public final Rect computeIconRect(Rect areaRect) {
            
            // The icon is centred in a 123x102 cell at the box's top-left corner. At scale 1 the x
            // offset is (123 - 102) / 2 = 10 and the y offset is 0.
            final int areaWidth  = (int) (123 * scale);
            final int areaHeight = (int) (102 * scale);
            final int width = (int) (102 * scale);
            final int height = (int) (102 * scale);
            final int x = areaRect.left + (areaWidth - width) / 2;
            final int y = areaRect.top + (areaHeight - height) / 2;

            return new Rect(x, y, x + width, y + height);
        }

        /**
         * 降水量のテキスト座標を計算する
         *
         * @param vm 予報情報
         * @param areaRect 地域領域のRect
         * @return 計算した座標
         */
        public final WeatherArea.TextPosition computeNamePosition(DailyWeatherInfo vm, Rect areaRect) {

            // The text is centred in a 63x51 cell at the box's bottom-left corner. The y value
            // bottom - areaHeight / 2 is that cell's vertical centre, which is then converted to a
            // baseline.
            final float areaWidth = 63 * scale;
            final float areaHeight = 51 * scale;

            final Rect rect = new Rect();
            // An empty or null precipitation is measured as "" so that getTextBounds gets a
            // non-null string. drawArea draws it the same way.
            final String content = TextUtils.isEmpty(vm.getPrecipitation()) ? "" : vm.getPrecipitation();
            namePaint.getTextBounds(content, 0, content.length(), rect);

            final float x = areaRect.left + areaWidth / 2 - rect.width() / 2;
            final float y = (areaRect.bottom + areaRect.bottom - areaHeight) / 2 - (namePaint.descent() + namePaint.ascent()) / 2;

            return new WeatherArea.TextPosition(x, y);
        }

        /**
         * 気温のテキスト座標を計算する
         *
         * @param vm 天気予報
         * @param areaRect 地域のRect
         * @return 計算した座標
         */
        public final WeatherArea.TextPosition computeValuePosition(DailyWeatherInfo vm, Rect areaRect) {

            final float areaWidth = 63 * scale;
            final float areaHeight = 51 * scale;

            final Rect rect = new Rect();
            // An empty temperature is replaced by "" in the same way as precipitation, so
            // measuring and drawing stay consistent.
            final String content = TextUtils.isEmpty(vm.getTemperature()) ? "" : vm.getTemperature();
            valuePaint.getTextBounds(content, 0, content.length(), rect);

            // This is right - areaWidth / 2 - width / 2, which centres the text in the 63-unit
            // cell at the box's bottom-right corner.
            final float x = areaRect.right - areaWidth + areaWidth / 2 - rect.width() / 2;
            final float y = (areaRect.bottom + areaRect.bottom - areaHeight) / 2 - (valuePaint.descent() + valuePaint.ascent()) / 2;

            return new WeatherArea.TextPosition(x, y);
        }

        /**
         * テキストの位置情報
         */
        public class TextPosition {

            /** X座標 */
            public final float x;
            
            /** Y座標 */
            public final float y;

            public float getX() {
                return x;
            }
            
            public float getY() {
                return y;
            }

            /**
             * コンストラクタ
             *
             * @param x X座標
             * @param y Y座標
             */
            public TextPosition(float x, float y) {
                this.x = x;
                this.y = y;
            }
        }

        public float getLabelX() {
            return labelX;
        }

        public float getLabelY() {
            return labelY;
        }
        
        public Rect getAreaRect() {
            return areaRect;
        }
        
        public Rect getIconRect() {
            return iconRect;
        }
        
        public float getNameX() {
            return nameX;
        }
        
        public float getNameY() {
            return nameY;
        }

        public float getValueX() {
            return valueX;
        }

        public float getValueY() {
            return valueY;
        }
    }
    
    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs XMLの属性
     */
    public WeatherMapView(Context context, AttributeSet attrs) {
        
        super(context, attrs);
        
        initPaints(context, attrs);
    }

    /**
     * {@link Paint}の初期化を実行する
     *
     * @param context コンテキスト
     * @param attrs XMLの属性
     */
    public final void initPaints(Context context, AttributeSet attrs) {
        
        // 背景の画像をロードしておく
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), 2131231360);

        // 地図の画像をロードする
        loadBitmaps();
        
        // ペイントの初期化する
        mapPaint = new Paint();
        // The paints are created after loadBitmaps has run, but currentArea is still null during
        // construction, so loadBitmaps returns before resizeMap can touch these paints. Bitmap
        // filtering smooths the map when it is scaled.
        mapPaint.setFilterBitmap(true);
        
        labelPaint = new Paint();
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setAntiAlias(true);

        namePaint = new Paint();
        namePaint.setTypeface(Typeface.DEFAULT_BOLD);
        namePaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        valuePaint.setAntiAlias(true);

        if (attrs != null) {
            // Styleable indexes 0, 1 and 2 set the label, name and value colours. A paint whose
            // attribute is absent keeps Paint's default black, and the TypedArray must be recycled
            // after use.
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WeatherMapView);
            if (attributes.hasValue(0)) {
                labelPaint.setColor(attributes.getColor(0, 0));
            }
            if (attributes.hasValue(1)) {
                namePaint.setColor(attributes.getColor(1, 0));
            }
            if (attributes.hasValue(2)) {
                valuePaint.setColor(attributes.getColor(2, 0));
            }
            attributes.recycle();
        }
    }

    /**
     * 指定された天気アイコンの {@link Bitmap} を取得する
     *
     * @param name アイコンの名前
     * @return アイコンの {@link Bitmap}
     */
    public final Bitmap loadBitmap(String name) {
        
        // Icons are cached by name for the life of the view. containsKey is also true for a null
        // decode result, so a failed decode is not retried.
        if (bitmapCache.containsKey(name)) {
            return bitmapCache.get(name);
        }
        
        final ForecastIconResolver icon = ForecastIconResolver.fromWeatherIdString(name);
        final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), icon.getIcon());
        bitmapCache.put(name, bitmap);
        
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        
        super.onDraw(canvas);
        
        // Nothing is drawn until a region's map bitmap has been loaded.
        if (mapBitmap == null) {
            return;
        }
        
        // sourceRect covers the whole bitmap and destRect the whole view, so the map is stretched
        // on both axes, while scale follows the width alone.
        canvas.drawBitmap(mapBitmap, sourceRect, destRect, mapPaint);

        // 天気情報を描画する
        for (WeatherForecast forecast : areaItems.keySet()) {
            // HashMap iteration order is unspecified, so overlapping boxes are drawn in no fixed
            // order.
            drawArea(canvas, forecast, areaItems.get(forecast));
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        
        super.onSizeChanged(w, h, oldw, oldh);
        
        // 大きさを変更する
        resizeMap(w, h);

        // resizeMap has just moved every box, so the view is redrawn.
        invalidate();
    }

    /**
     * 表示地図を変更する
     *
     * @param width 幅
     * @param height 高さ
     */
    public final void resizeMap(int width, int height) {
        
        // Without a map, scale keeps its previous value and the area layouts are not rebuilt.
        if (mapBitmap == null) {
            return;
        }
        
        destRect = new Rect(0, 0, width, height);

        final int sourceWidth = sourceRect.right - sourceRect.left;
        final int destWidth  = destRect.right - destRect.left;
        // The guard avoids dividing by zero before the first layout, when loadBitmaps passes a
        // width of 0. onSizeChanged runs this again later. For example, a 1000 px map in a 500 px
        // view gives scale 0.5, a 18 px label and 16.5 px values.
        if (sourceWidth > 0 && destWidth > 0) {
            scale = (float)destWidth / (float)sourceWidth;
            labelPaint.setTextSize(36 * scale);
            namePaint.setTextSize(33 * scale);
            valuePaint.setTextSize(33 * scale);
            // 天気情報を適切な位置に補正する
            buildAreaItems(weatherAreas);
        }
    }

    /**
     * 天気情報を描画する
     *
     * @param canvas {@link Canvas}
     * @param forecast 天気情報
     * @param area 表示情報
     */
    public final void drawArea(Canvas canvas, WeatherForecast forecast, WeatherArea area) {

        // The background image is stretched into the area box and drawn before the icon and texts,
        // so they appear on top of it.
        canvas.drawBitmap(backgroundBitmap, null, area.getAreaRect(), mapPaint);
        
        // メイン画面に表示する項目を取得する
        final DailyWeatherInfo vm = forecast.getSelectedWeather();
        final Rect icon = area.getIconRect();
        if (icon != null) {
            // The icon name passed to loadBitmap is the value of getDateLabel.
            canvas.drawBitmap(loadBitmap(vm.getDateLabel()), null, icon, mapPaint);
        }

        canvas.drawText(TextUtils.isEmpty(vm.getPrecipitation()) ? "" : vm.getPrecipitation(), area.getNameX(), area.getNameY(), namePaint);
        canvas.drawText(TextUtils.isEmpty(vm.getTemperature()) ? "" : vm.getTemperature(), area.getValueX(), area.getValueY(), valuePaint);

        // The title is drawn last, on top of everything else in the box; for a TOP position it
        // sits above the box.
        canvas.drawText(forecast.getTitle(), area.getLabelX(), area.getLabelY(), labelPaint);
    }

    /**
     * 地域の情報を構築する
     *
     * @param forecastList 天気予報のリスト
     */
    public final void buildAreaItems(List<WeatherForecast> forecastList) {
        
        // The map is cleared and refilled, so removed forecasts disappear. Forecasts that are
        // equal by equals and hashCode share one entry.
        areaItems.clear();
        for (WeatherForecast forecast : forecastList) {
            areaItems.put(forecast, new WeatherArea(forecast));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        
        // Every event is consumed by returning true regardless of super, so that the rest of the
        // gesture, including ACTION_UP, reaches this view.
        super.onTouchEvent(event);
        
        if (event.getAction() == MotionEvent.ACTION_UP) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            
            // 別のレイヤーを使って、タッチされた場所を判断する
            final int code = hitTestAlpha(x, y);
            selectAreaByCode(code);
            // Calling performClick lets click listeners and accessibility services see the tap.
            performClick();
        }
        
        return true;
    }
    
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * 地域コードを使って現在の地域を選択する
     *
     * @param code 地域コード
     */
    public final void selectAreaByCode(int code) {
        
        // Taps do nothing until a region is set. If findChildByCode finds no child, the selection
        // stays the same and no listener is notified.
        if (currentArea == null) {
            return;
        }
            
        final CategoryNode area = currentArea.findChildByCode(code);
        if (area != null) {
            currentArea = area;
            notifyAreaChanged();
        }
    }

    /**
     * タップされたマップをチェックし、選択された地域のコードを取得する
     *
     * @param x タップされたX座標
     * @param y タップされたY座標
     * @return 選択された地域のコード、見つからない場合は -1
     */
    public final int hitTestAlpha(int x, int y) {
        
        if (tapBitmap != null) {
            // View coordinates are divided by scale to get bitmap pixels. At scale 0.5 a tap at
            // (300, 120) reads the pixel at (600, 240), and its alpha, from 0 to 255, is the
            // region code.
            int tappedX = (int) (x / scale);
            int tappedY = (int) (y / scale);

            // Taps outside the bitmap's bounds fall through and return -1.
            if (tappedX < 0 || tappedX >= tapBitmap.getWidth() ||
                    tappedY < 0 || tappedY >= tapBitmap.getHeight()) {
                new StringBuilder()
                    .append("invalid tap position : ")
                    .append(tapBitmap.getWidth()).append(", ").append(tapBitmap.getHeight())
                    .append(" <-> ").append(tappedX).append(", ").append(tappedY).append(", ").append(scale);
            } else {
                return Color.alpha(tapBitmap.getPixel(tappedX, tappedY));
            }
        }

        return -1;
    }

    /**
     * 天気データを設定する
     * 
     * @param weatherForecasts 天気予報のリスト
     */
    public void setWeatherData(List<WeatherForecast> weatherForecasts) {

        // The list is copied, so later changes to the caller's list do not change what resizeMap
        // rebuilds from.
        this.weatherAreas = new ArrayList<>(weatherForecasts);
        buildAreaItems(weatherForecasts);
        invalidate();
    }

    /**
     * リスナーを設定する
     *
     * @param listener イベントリスナー
     */
    public void setListener(WeatherAreaListener listener) {
        this.listener = listener;
    }

    /**
     * イベント通知を行う
     */
    public final void notifyAreaChanged() {

        // The bitmaps are reloaded before the redraw, and reloading also rescales the view and
        // rebuilds the area boxes. The listener is called last, with the new region.
        loadBitmaps();
        invalidate();

        if (listener != null) {
            listener.onWeatherAreaChanged(currentArea);
        }
    }

    /**
     * このビューに表示する天気地図情報をセットする
     *
     * @param area 地域
     */
    public void setWeatherArea(CategoryNode area) {
        
        // The check compares references, so passing the same object again skips the reload and the
        // notification.
        if (currentArea != area) {
            currentArea = area;
            notifyAreaChanged();
        }
    }

    /**
     * 現在の地域の地図とタップ判定用の画像をロードする
     */
    public final void loadBitmaps() {

        if (currentArea == null) {
            return;
        }

        // The map drawable's full resource name is rewritten so that every "map_" becomes "tap_",
        // for example map_a becoming tap_a. If no such drawable exists, getIdentifier returns 0,
        // tapBitmap becomes null and every tap gives -1.
        final int resId = currentArea.getItem().getIconResId();
        final String name = getResources().getResourceName(resId);
        mapBitmap = BitmapFactory.decodeResource(getResources(), resId);

        // タップ判定用の画像をロードする
        final String targetName = name.replace("map_", "tap_");
        final int tapResId = getResources().getIdentifier(targetName, "drawable", getContext().getPackageName());
        tapBitmap = (tapResId != 0) ? BitmapFactory.decodeResource(getResources(), tapResId) : null;

        if (mapBitmap != null) {
            // sourceRect must be set before resizeMap, which reads it. resizeMap then replaces
            // destRect using the current view size.
            sourceRect = new Rect(0, 0, mapBitmap.getWidth(), mapBitmap.getHeight());
            destRect = new Rect(0, 0, getWidth(), getHeight());
            resizeMap(getWidth(), getHeight());
        }
    }

    /**
     * 一つ上の階層の地域に移動する
     * @return 一つ上の階層の地域に移動できる場合は true, otherwise false
     */
    public boolean advanceArea() {

        // The return value tells the caller whether a parent existed, for example whether a back
        // action could be handled.
        if (currentArea == null || !currentArea.hasParent()) {
            return false;
        }

        setWeatherArea(currentArea.getParent());
        return true;
    }

    /**
     * 上に戻れるところまで天気情報を移動する
     */
    public void advanceToEnd() {

        if (currentArea == null) {
            return;
        }

        // Each step goes through setWeatherArea, so every intermediate level reloads its bitmaps
        // and notifies the listener. Climbing three levels gives three callbacks.
        while (currentArea.hasParent()) {
            setWeatherArea(currentArea.getParent());
        }
    }
}
