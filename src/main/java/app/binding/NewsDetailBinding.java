/*
 * Abstract holder for a news article row: a thumbnail, an icon and three text views, plus two
 * variables, an action listener and a NewsSectionViewModel, each with an abstract setter for
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.or.evnedor.news.views.custom.NewsDetailArticleView;
import app.viewmodel.NewsSectionViewModel;

public abstract class NewsDetailBinding extends ViewDataBinding {
  // variables
  public NewsDetailArticleView.ActionListener article;
  public NewsSectionViewModel viewModel;
  // views
  public final ImageView thumbnail;
  public final ImageView icon;
  public final TextView title;
  public final TextView subtitle;
  public final TextView date;

  public NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView icon, TextView title, TextView subtitle, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.date = date;
  }

  public abstract void setArticle(NewsDetailArticleView.ActionListener article);

  public abstract void setViewModel(NewsSectionViewModel viewModel);
}
