/*
 * Adds the app package's own generated mapper to the merged mapper, so that binding lookups reach
 * the app's layouts.
 */
package androidx.databinding;

/**
 * What the data binding compiler generates: DataBindingUtil's mapper, joining the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calreza.kbcplayalong.DataBinderMapperImpl());
    }
}
