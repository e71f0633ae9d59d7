/*
 * Shows three suggested questions from an FAQ message and answers a tap in two steps. The tapped
 * question is echoed as a user TEXT message. Its configured answer is then parsed into a
 * ChatAction and added as a RESOLVE message through the view model, with an analytics event after
 * each step. bind must run before any click, since onClick reads the stored message and view
 * model.
 */
package cs.chat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import online.gamefusion.play.R;

import app.core.AppUtils;

import strings.StringDecoder;

import chatmodel.ChatAction;
import chatmodel.ChatMessage;
import chatmodel.ChatQuestion;

import checks.StringChecks;

public class FaqChatViewHolder extends ChatViewHolder implements View.OnClickListener {
    public TextView    question1View;
    public TextView    question2View;
    public TextView    question3View;
    public ConstraintLayout question1Layout;
    public ConstraintLayout question2Layout;
    public ConstraintLayout question3Layout;

    /**
     * All three question layouts send their clicks here, and onClick tells them apart by comparing
     * view references.
     */
    public FaqChatViewHolder(View view, ChatType chatType) {
        super(view, chatType);

        question1View = view.findViewById(R.id.chat_q_1);
        question2View = view.findViewById(R.id.chat_q_2);
        question3View = view.findViewById(R.id.chat_q_3);
        question1Layout = (ConstraintLayout) view.findViewById(R.id.chat_question_1);
        question2Layout = (ConstraintLayout) view.findViewById(R.id.chat_question_2);
        question3Layout = (ConstraintLayout) view.findViewById(R.id.chat_question_3);
        question1Layout.setOnClickListener(this);
        question2Layout.setOnClickListener(this);
        question3Layout.setOnClickListener(this);
    }

    @Override
    public void bind(ChatMessage chatMessage, SupportViewModel viewModel) {
        this.chatMessage = chatMessage;
        this.viewModel = viewModel;

        // The message's questions array must hold at least three entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        question1View.setText(chatMessage.questions[0].text);
        question2View.setText(chatMessage.questions[1].text);
        question3View.setText(chatMessage.questions[2].text);
    }

    /**
     * The user's reply reuses the question text and is typed TEXT, so the adapter renders it as a
     * text row.
     */
    public final ChatMessage createUserMessage(ChatQuestion question) {
        ChatMessage m = new ChatMessage();
        m.text = question.text;
        m.type = ChatType.TEXT.viewType;
        return m;
    }

    /**
     * When keyType passes StringChecks.isPrimary, the primary pair and value are used, otherwise
     * the secondary ones. The pair is split on a decoded delimiter: the first part becomes the
     * title, the second the action, and the matching value becomes the button text. A pair without
     * the delimiter yields one part, and reading parts[1] then throws.
     */
    public final ChatAction parseOfferInfo(ChatQuestion question) {
        ChatAction action = new ChatAction();
        if (StringChecks.isPrimary(question.keyType)) {
            String[] parts = question.primaryPair.split(StringDecoder.decode("", ""));
            action.title = parts[0];
            action.action = parts[1];
            action.buttonText = question.primaryValue;
        } else {
            String[] parts = question.secondaryPair.split(StringDecoder.decode("", ""));
            action.title = parts[0];
            action.action = parts[1];
            action.buttonText = question.secondaryValue;
        }
        action.category = StringDecoder.decode("", "");
        return action;
    }

    /**
     * Wrapping the action in a RESOLVE message makes the adapter show it with the resolve row.
     */
    public final ChatMessage createOfferMessage(ChatAction action) {
        ChatMessage m = new ChatMessage();
        m.action = action;
        m.type = ChatType.RESOLVE.viewType;
        return m;
    }

    @Override
    public void onClick(View v) {
        ChatMessage message;
        if (v == question1Layout) {
            // 创建用户回答
            message = createUserMessage(chatMessage.questions[0]);
            // The echo is appended straight to the list and published with setValue, which must
            // run on the main thread. This happens before the answer is added through addMessage.
            viewModel.messages.add(message);
            viewModel.liveData.setValue(viewModel.messages);

            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), chatMessage.questions[0].text);

            // 显示对应的问题解决办法
            message = createOfferMessage(parseOfferInfo(chatMessage.questions[0]));
            viewModel.addMessage(message);

            // The second event records the category, title and action of the answer just added.
            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), message.action.category, StringDecoder.decode("", ""), message.action.title, StringDecoder.decode("", ""), message.action.action);

        } else if (v == question2Layout) {
            message = createUserMessage(chatMessage.questions[1]);
            viewModel.messages.add(message);
            viewModel.liveData.setValue(viewModel.messages);

            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), chatMessage.questions[1].text);

            message = createOfferMessage(parseOfferInfo(chatMessage.questions[1]));
            viewModel.addMessage(message);

            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), message.action.category, StringDecoder.decode("", ""), message.action.title, StringDecoder.decode("", ""), message.action.action);

        } else if (v == question3Layout) {
            message = createUserMessage(chatMessage.questions[2]);
            viewModel.messages.add(message);
            viewModel.liveData.setValue(viewModel.messages);

            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), chatMessage.questions[2].text);

            message = createOfferMessage(parseOfferInfo(chatMessage.questions[2]));
            viewModel.addMessage(message);

            AppUtils.logEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""), message.action.category, StringDecoder.decode("", ""), message.action.title, StringDecoder.decode("", ""), message.action.action);
        }
    }
}
