/*
 * Abstract binding base for an evacuation layout. It holds an EvacuationInformationTableView and a
 * TagsView as final fields that the subclass constructor passes in. It declares no variables and
 * no binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.EvacuationInformationTableView;
import jp.or.evnedor.news.views.custom.TagsView;

public abstract class EvacuationBinding extends ViewDataBinding {
    public final EvacuationInformationTableView evacuationTable;
    public final TagsView tagsView;

    public EvacuationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EvacuationInformationTableView evacuationTable
        , TagsView tagsView
        ) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed objects
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.evacuationTable = evacuationTable;
        this.tagsView = tagsView;
    }
}
