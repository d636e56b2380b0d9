/*
 * Creates AVLoadingIndicatorView instances whose indicator drawable is built by reflection from a
 * class name. The first time create sees a name, it stores a drawable in the cache. It then sets a
 * separately created drawable on the new view.
 */
package unnamed;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.WeakHashMap;

public final class LoadingIndicatorFactory {

    /**
     * Weak keys let an entry vanish once its name string is unreachable, and the indicator is then
     * rebuilt. Each view created still gets its own drawable instance.
     */
    private static final WeakHashMap<String, AnimatedDrawableBase> INDICATOR_CACHE = new WeakHashMap<>();

    public static AVLoadingIndicatorView create(String indicatorName, Context context) {
        AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(context);
        if (INDICATOR_CACHE.get(indicatorName) == null) {
            // If creation failed, the cache holds null, so the next call with that name tries
            // again.
            INDICATOR_CACHE.put(indicatorName, createIndicator(indicatorName));
        }
        indicator.setIndicator(createIndicator(indicatorName));
        return indicator;
    }

    /**
     * 根据名称反射创建图标，名称为空或创建失败时返回null
     * @param indicator 图标类名，不含包名时使用AVLoadingIndicatorView的indicators包
     * @return 创建的图标
     */
    private static AnimatedDrawableBase createIndicator(String indicator) {

        if (indicator == null || indicator.isEmpty())
            return null;

        StringBuilder drawableClassName = new StringBuilder();
        // A short name such as BallPulseIndicator becomes
        // com.wang.avi.indicators.BallPulseIndicator; a name containing a dot is used as the full
        // class name.
        if (!indicator.contains(".")) {
            String defaultPackageName = AVLoadingIndicatorView.class.getPackage().getName();
            drawableClassName.append(defaultPackageName)
                    .append(".indicators")
                    .append(".");
        }
        drawableClassName.append(indicator);
        try {
            Class<?> drawableClass = Class.forName(drawableClassName.toString());
            // The class needs an accessible no-argument constructor; failures in lookup,
            // construction and the cast all end in the catch below.
            Object drawableInstance = drawableClass.newInstance();
            return (AnimatedDrawableBase) drawableInstance;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
