/*
 * Registers the app package's binding mapper with the merged mapper so that its layouts resolve.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.or.evnedor.news.DataBinderMapperImpl());
  }
}
