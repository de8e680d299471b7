/*
 * This class lets a list build an achievement card in one chain, e.g. new
 * AchievementCardModel_().id(key).title(t).opacity(0.5f), with each setter writing the matching
 * field of AchievementCardModel. Epoxy pairs models by id across updates. It marks a card changed,
 * and binds it again, when these fields differ. hashCode joins the same fields that equals
 * compares, so two equal cards also hash alike.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.ui.achievements.SublistTitlesController;
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener;

import java.util.Objects;

import kotlin.Pair;

/**
 * The Epoxy model for {@link AchievementCardModel} with its fluent setters, written in the form
 * Epoxy's processor gives it: each setter records the mutation and returns the model, and equals
 * and hashCode cover every attribute but the render listener, so a card rebinds only when what it
 * shows changes.
 */
public class AchievementCardModel_ extends AchievementCardModel {
    @Override
    protected AchievementCardModel.Holder createNewHolder(@NonNull ViewParent parent) {
        // Gives Epoxy a new holder for each view it creates, so no view references carry over from
        // another card.
        return new AchievementCardModel.Holder();
    }

    @Override
    public AchievementCardModel_ id(@Nullable CharSequence key) {
        // Overridden only to narrow the return type, so the chain keeps access to this class's
        // setters.
        super.id(key);
        return this;
    }

    public AchievementCardModel_ fallbackImage(@Nullable Drawable fallbackImage) {
        // Every setter calls onMutation before writing, so Epoxy's check against changing a model
        // it already holds runs before the field changes.
        onMutation();
        setFallbackImage(fallbackImage);
        return this;
    }

    public AchievementCardModel_ achievementImageUrl(@Nullable String achievementImageUrl) {
        onMutation();
        setAchievementImageUrl(achievementImageUrl);
        return this;
    }

    public AchievementCardModel_ title(@Nullable String title) {
        onMutation();
        setTitle(title);
        return this;
    }

    public AchievementCardModel_ description(@Nullable String description) {
        onMutation();
        setDescription(description);
        return this;
    }

    public AchievementCardModel_ statusText(@Nullable Pair<String, String> statusText) {
        onMutation();
        setStatusText(statusText);
        return this;
    }

    public AchievementCardModel_ background(@Nullable Drawable background) {
        onMutation();
        setBackground(background);
        return this;
    }

    public AchievementCardModel_ highlight(boolean highlight) {
        onMutation();
        setHighlight(highlight);
        return this;
    }

    public AchievementCardModel_ sublistType(@Nullable SublistTitlesController.SublistType sublistType) {
        onMutation();
        setSublistType(sublistType);
        return this;
    }

    public AchievementCardModel_ posInSublist(int posInSublist) {
        onMutation();
        setPosInSublist(posInSublist);
        return this;
    }

    public AchievementCardModel_ opacity(float opacity) {
        onMutation();
        setOpacity(opacity);
        return this;
    }

    public float opacity() {
        return getOpacity();
    }

    /**
     * Still records a mutation, even though equals and hashCode below leave the listener out.
     */
    public AchievementCardModel_ renderCompletionListener(@Nullable RenderCompletionListener listener) {
        onMutation();
        setRenderCompletionListener(listener);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // super.equals first compares the base model's own state, such as its id, before any field
        // here.
        if (!(o instanceof AchievementCardModel_) || !super.equals(o)) {
            return false;
        }
        AchievementCardModel_ that = (AchievementCardModel_) o;
        // Compares primitives first, then nullable objects through Objects.equals, where two nulls
        // match (two cards with null titles are equal on title). Opacity uses Float.compare, so
        // NaN equals NaN and 0.0f differs from -0.0f.
        return getHighlight() == that.getHighlight()
                && getPosInSublist() == that.getPosInSublist()
                && Float.compare(getOpacity(), that.getOpacity()) == 0
                && Objects.equals(getFallbackImage(), that.getFallbackImage())
                && Objects.equals(getAchievementImageUrl(), that.getAchievementImageUrl())
                && Objects.equals(getTitle(), that.getTitle())
                && Objects.equals(getDescription(), that.getDescription())
                && Objects.equals(getStatusText(), that.getStatusText())
                && Objects.equals(getBackground(), that.getBackground())
                && getSublistType() == that.getSublistType();
    }

    @Override
    public int hashCode() {
        // Uses the ten fields that equals compares plus super's hash; getOpacity is boxed to
        // Float, whose hash agrees with Float.compare's notion of equality.
        return Objects.hash(super.hashCode(), getFallbackImage(), getAchievementImageUrl(), getTitle(),
                getDescription(), getStatusText(), getBackground(), getHighlight(), getSublistType(),
                getPosInSublist(), getOpacity());
    }

    @Override
    public String toString() {
        // Leaves out the images, URL, description, background and opacity, so two models that
        // differ only in those print alike.
        return "AchievementCardModel_{title=" + getTitle() + ", statusText=" + getStatusText()
                + ", highlight=" + getHighlight() + ", sublistType=" + getSublistType()
                + ", posInSublist=" + getPosInSublist() + "}" + super.toString();
    }
}
