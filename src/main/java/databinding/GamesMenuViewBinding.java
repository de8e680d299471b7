/*
 * View binding for games_menu_view: a merge layout that GamesMenuView inflates into itself, with
 * the player's avatar and the welcome text beside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

/**
 * Binds the views of games_menu_view; because that layout is a merge, its views are added straight
 * into the parent that is passed in.
 */
public final class GamesMenuViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView welcomeText;

  private GamesMenuViewBinding(@NonNull View rootView, @NonNull ImageView avatarImage,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A merge layout needs its parent, which becomes the root.
   */
  @NonNull
  public static GamesMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated views to parent, which a merge layout
    // requires, so parent becomes the binding's root.
    inflater.inflate(R.layout.games_menu_view, parent);
    int id;
    // The labeled block lets either failed lookup jump past the constructor; id still holds the ID
    // of the view that was missing.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches the parent's direct children, which is where a merge layout
      // places its views.
      ImageView avatarImage = ViewBindings.findChildViewById(parent, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(parent, id);
      if (welcomeText == null) {
        break missingId;
      }

      // parent is stored as the root, so getRoot returns the caller's own view group rather than a
      // new view.
      return new GamesMenuViewBinding(parent, avatarImage, welcomeText);
    }
    // Turns the missing ID into its resource name (for example,
    // com.netflix.nfgsdk:id/welcome_text) so the exception names the view.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
